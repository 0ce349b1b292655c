package menu;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A menu and the presenters told when it closes. A close started while one runs is ignored.
 */
public class MenuImpl {
    public final CopyOnWriteArrayList<PresenterCallback> presenters = new CopyOnWriteArrayList<>();
    private boolean closing;

    public MenuImpl rootMenu() {
        return this;
    }

    public final void close(boolean allMenusAreClosing) {
        if (closing) {
            return;
        }
        closing = true;
        for (PresenterCallback presenter : presenters) {
            presenter.onCloseMenu(this, allMenusAreClosing);
        }
        closing = false;
    }
}
