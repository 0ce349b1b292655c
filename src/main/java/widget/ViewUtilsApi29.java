package widget;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public final class ViewUtilsApi29 {
    /**
     * Puts in outLocalInsets the part of inoutInsets that view applies itself, and leaves in
     * inoutInsets what remains for its children.
     */
    public static void computeFitSystemWindows(View view, Rect inoutInsets, Rect outLocalInsets) {
        WindowInsets in = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(inoutInsets)).build();
        WindowInsets out = view.computeSystemWindowInsets(in, outLocalInsets);
        inoutInsets.set(out.getSystemWindowInsetLeft(), out.getSystemWindowInsetTop(), out.getSystemWindowInsetRight(), out.getSystemWindowInsetBottom());
    }
}
