package view;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsApi20 {
    /** Lets view and its children apply insets; returns what they leave. */
    public static WindowInsets dispatchApplyInsets(View view, WindowInsets insets) {
        return view.dispatchApplyWindowInsets(insets);
    }
}
