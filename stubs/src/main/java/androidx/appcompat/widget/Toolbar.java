// Stand-in for androidx.appcompat's Toolbar: its menu view's presenter (v.O) and its menu host's
// providers (e0.x).
package androidx.appcompat.widget;

import androidx.fragment.app.y_2;

import java.util.concurrent.CopyOnWriteArrayList;

import widget.MenuPresenterImpl;

public class Toolbar {
    public final MenuView v = new MenuView();
    public final MenuHost e0 = new MenuHost();

    public static final class MenuView {
        public MenuPresenterImpl O;
    }

    public static final class MenuHost {
        public final CopyOnWriteArrayList<y_2> x = new CopyOnWriteArrayList<>();
    }
}
