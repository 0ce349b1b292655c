package insets;

import android.view.View;

/**
 * Controls the system bars of view's window.
 */
public class ViewInsetsController {
    public View view;

    public ViewInsetsController(View view) {
        this.view = view;
    }
}
