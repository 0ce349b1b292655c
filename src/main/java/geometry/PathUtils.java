package geometry;

import android.graphics.Path;

public final class PathUtils {
    public static final PathHelper helper = new PathHelper();

    /**
     * Keeps the part of path from start to end (fractions of its length) moved on by offset; a part
     * that runs past the end wraps round to the path's beginning. Uses Path.approximate (API 26).
     */
    public static void applyTrimPath(Path path, float start, float end, float offset) {
        float from = Math.min(start, end) + offset;
        float to = Math.max(start, end) + offset;
        if (to - from >= 1f) {
            return;
        }
        float shift = (float) Math.floor(from);
        from -= shift;
        to -= shift;
        float[] points = path.approximate(0.5f);
        helper.out.reset();
        copy(points, from, Math.min(to, 1f));
        if (to > 1f) {
            copy(points, 0f, to - 1f);
        }
        path.set(helper.out);
    }

    /** Adds to helper.out the stretch of the flattened path p between two length fractions. */
    private static void copy(float[] p, float from, float to) {
        boolean drawing = false;
        for (int i = 3; i < p.length; i += 3) {
            float f0 = p[i - 3];
            float f1 = p[i];
            float a = Math.max(0f, (from - f0) / (f1 - f0));
            float b = Math.min(1f, (to - f0) / (f1 - f0));
            // Equal fractions mark a jump to a new contour.
            if (f1 <= f0 || a >= b) {
                drawing = false;
                continue;
            }
            float dx = p[i + 1] - p[i - 2];
            float dy = p[i + 2] - p[i - 1];
            if (!drawing) {
                helper.out.moveTo(p[i - 2] + dx * a, p[i - 1] + dy * a);
                drawing = true;
            }
            helper.out.lineTo(p[i - 2] + dx * b, p[i - 1] + dy * b);
        }
    }
}
