package recycler;

import android.view.View;
import android.view.ViewGroup;

/** Places a list's rows; reads the list it is attached to. The list keeps width up to date. */
public class LayoutManagerBase {
    public ViewGroup parent;
    public int width;

    public int getPaddingLeft() {
        return parent == null ? 0 : parent.getPaddingLeft();
    }

    public int getPaddingRight() {
        return parent == null ? 0 : parent.getPaddingRight();
    }

    public View getChildAt(int index) {
        return parent == null ? null : parent.getChildAt(index);
    }
}
