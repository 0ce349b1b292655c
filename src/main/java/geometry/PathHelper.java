package geometry;

import android.graphics.Path;

/**
 * Scratch objects reused by PathUtils.
 */
public final class PathHelper {
    final Path out = new Path();
    final float[] pos = new float[2];
    final float[] tan = new float[2];
}
