package view;

import android.view.View;
import android.view.WindowInsets;

/**
 * Platform WindowInsets behind one type on every API level.
 */
public final class WindowInsetsWrapper {
    private final WindowInsets insets;

    public WindowInsetsWrapper(WindowInsets insets) {
        this.insets = insets;
    }

    /** view is the one the insets were dispatched to. */
    public static WindowInsetsWrapper wrap(View view, WindowInsets insets) {
        return new WindowInsetsWrapper(insets);
    }

    public int systemWindowInsetLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    public int systemWindowInsetTop() {
        return insets.getSystemWindowInsetTop();
    }

    public int systemWindowInsetRight() {
        return insets.getSystemWindowInsetRight();
    }

    public int systemWindowInsetBottom() {
        return insets.getSystemWindowInsetBottom();
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }
}
