// Stand-in for androidx.appcompat's Toolbar: its menu view's presenter and its menu host's
// providers.
package androidx.appcompat.widget;

import androidx.fragment.app.FragmentMenuProvider;

import java.util.concurrent.CopyOnWriteArrayList;

import widget.MenuPresenterImpl;

public class Toolbar {
    public final ActionMenuView mMenuView = new ActionMenuView();
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();

    public static final class ActionMenuView {
        public MenuPresenterImpl mPresenter;
    }

    public static final class MenuHostHelper {
        public final CopyOnWriteArrayList<FragmentMenuProvider> mMenuProviders = new CopyOnWriteArrayList<>();
    }
}
