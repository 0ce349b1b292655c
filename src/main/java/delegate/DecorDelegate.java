package delegate;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * A window's decor state: the sub-decor, its action mode bar and the guard behind the status bar.
 */
public class DecorDelegate {
    public Context context;
    public ViewGroup subDecor;
    public View actionModeView;
    public View statusGuard;
    public boolean overlayActionMode;
    public Rect tempRect1;
    public Rect tempRect2;
}
