// Stand-in for androidx.fragment's menu provider entry: its host prepares the menu.
package androidx.fragment.app;

public final class FragmentMenuProvider {
    public final Host host;

    public FragmentMenuProvider(Host host) {
        this.host = host;
    }

    public interface Host {
        void prepareMenu();
    }
}
