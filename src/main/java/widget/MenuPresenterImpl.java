package widget;

import android.widget.PopupWindow;

import menu.MenuImpl;
import menu.PresenterCallback;

/**
 * Presents menu; the overflow menu shows in overflowPopup.
 */
public final class MenuPresenterImpl {
    public PresenterCallback callback;
    public MenuImpl menu;
    public PopupWindow overflowPopup;

    public boolean isOverflowMenuShowing() {
        return overflowPopup != null && overflowPopup.isShowing();
    }
}
