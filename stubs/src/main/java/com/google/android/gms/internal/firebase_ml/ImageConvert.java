package com.google.android.gms.internal.firebase_ml;

/**
 * Stands in for ML Kit's image conversion: YV12 (Y, V, U planes) to NV21 (Y, interleaved V/U).
 */
public class ImageConvert {
    public static byte[] yv12ToNv21(byte[] yv12) {
        int ySize = yv12.length * 2 / 3;
        int quarter = ySize / 4;
        byte[] nv21 = new byte[yv12.length];
        System.arraycopy(yv12, 0, nv21, 0, ySize);
        for (int i = 0; i < quarter; i++) {
            nv21[ySize + 2 * i] = yv12[ySize + i];
            nv21[ySize + 2 * i + 1] = yv12[ySize + quarter + i];
        }
        return nv21;
    }
}
