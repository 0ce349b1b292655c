package vision;

/**
 * Size, rotation code (0 to 3) and format of an image buffer.
 */
public final class ImageMetadata {
    public int width;
    public int height;
    public int rotation;
    public int format;
}
