/*
 * Callbacks a menu makes when an item is selected or its mode changes.
 */
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuImpl menu, MenuItem item);

    void onMenuModeChange(MenuImpl menu);
}
