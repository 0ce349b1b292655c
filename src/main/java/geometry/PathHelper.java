package geometry;

import android.graphics.Path;

/**
 * Scratch path reused by PathUtils.
 */
public final class PathHelper {
    final Path out = new Path();
}
