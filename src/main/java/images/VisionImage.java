package images;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.google.android.gms.vision.Frame;

import java.nio.ByteBuffer;

import vision.ImageMetadata;

/**
 * An image to recognise: a bitmap, or a buffer described by its metadata. The frame is built once.
 */
public final class VisionImage {
    private final Bitmap bitmap;
    public Frame frame;
    public ByteBuffer buffer;
    public ImageMetadata metadata;
    public final long timestamp = SystemClock.elapsedRealtime();

    public VisionImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
