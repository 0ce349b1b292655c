package view;

import android.view.View;
import android.view.WindowInsetsController;

import insets.ViewInsetsController;

/**
 * On API 30 and later the platform controller of the view's window does the work.
 */
public final class InsetsControllerApi30 extends ViewInsetsController {
    public WindowInsetsController controller;

    public InsetsControllerApi30(View view) {
        super(view);
        if (view != null) {
            controller = view.getWindowInsetsController();
        }
    }
}
