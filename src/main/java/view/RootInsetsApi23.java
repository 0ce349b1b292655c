package view;

import android.view.View;
import android.view.WindowInsets;

public final class RootInsetsApi23 {
    /** The insets of the window view is attached to, or null when it is not attached. */
    public static WindowInsetsWrapper getRootWindowInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : WindowInsetsWrapper.wrap(view, insets);
    }
}
