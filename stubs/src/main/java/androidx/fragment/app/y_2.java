// Stand-in for androidx.fragment's menu provider entry: a.s() prepares its host's menu.
package androidx.fragment.app;

public final class y_2 {
    public final Host a;

    public y_2(Host a) {
        this.a = a;
    }

    public interface Host {
        void s();
    }
}
