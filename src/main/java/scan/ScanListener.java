package scan;

/**
 * The screen a ScanController scans for; told when the scanner's cache is done with.
 */
public interface ScanListener {
    void destroyScannerCache();
}
