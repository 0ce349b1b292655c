/*
 * Immutable four-edge inset value built through of, and convertible to the platform Insets type on
 * API 29 and later.
 */
package graphics;

import android.graphics.Insets;

/**
 * Left, top, right and bottom insets in pixels.
 */
public final class InsetValues {
    public final int left, top, right, bottom;

    private InsetValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetValues of(int left, int top, int right, int bottom) {
        return new InsetValues(left, top, right, bottom);
    }

    /** API 29 and later. */
    public Insets toPlatform() {
        // Edges go in the left, top, right, bottom order that Insets.of takes.
        return Insets.of(left, top, right, bottom);
    }
}
