/*
 * Callbacks presenters get when a menu closes or a submenu opens.
 */
package menu;

public interface PresenterCallback {
    void onCloseMenu(MenuImpl menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuImpl menu);
}
