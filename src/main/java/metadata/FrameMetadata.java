package metadata;

/**
 * Size, rotation code and time of a vision frame.
 */
public final class FrameMetadata {
    public int rotation;
    public int width;
    public int height;
    public long timestamp;
}
