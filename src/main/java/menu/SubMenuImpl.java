package menu;

import android.view.MenuItem;

/**
 * A submenu opened from item of parentMenu; its root is the root of its parent.
 */
public class SubMenuImpl extends MenuImpl {
    public final MenuImpl parentMenu;
    public final MenuItem item;

    public SubMenuImpl(MenuImpl parentMenu, MenuItem item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuImpl rootMenu() {
        return parentMenu.rootMenu();
    }
}
