package androidx.emoji2.text;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Stands in for ML Kit's vision frame: its metadata (w), an NV21 buffer (x) or a bitmap (y).
 */
public class u_2 {
    public Object w;
    public ByteBuffer x;
    public Bitmap y;
}
