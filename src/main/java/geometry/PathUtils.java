package geometry;

import android.graphics.Path;
import android.graphics.PathMeasure;

public final class PathUtils {
    public static final PathHelper helper = new PathHelper();

    /**
     * Keeps the part of path from start to end (fractions of its length) moved on by offset; a part
     * that runs past the end wraps round to the path's beginning.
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
        PathMeasure measure = new PathMeasure(path, false);
        float total = 0f;
        do {
            total += measure.getLength();
        } while (measure.nextContour());
        helper.out.reset();
        copy(path, from * total, Math.min(to, 1f) * total);
        if (to > 1f) {
            copy(path, 0f, (to - 1f) * total);
        }
        path.set(helper.out);
    }

    /** Adds the part of src between the two distances to helper.out, sampled about every pixel. */
    private static void copy(Path src, float from, float to) {
        PathMeasure measure = new PathMeasure(src, false);
        float base = 0f;
        do {
            float length = measure.getLength();
            float a = Math.max(from - base, 0f);
            float b = Math.min(to - base, length);
            if (a < b) {
                int steps = (int) Math.ceil(b - a);
                for (int i = 0; i <= steps; i++) {
                    measure.getPosTan(a + (b - a) * i / steps, helper.pos, helper.tan);
                    if (i == 0) {
                        helper.out.moveTo(helper.pos[0], helper.pos[1]);
                    } else {
                        helper.out.lineTo(helper.pos[0], helper.pos[1]);
                    }
                }
            }
            base += length;
        } while (measure.nextContour());
    }
}
