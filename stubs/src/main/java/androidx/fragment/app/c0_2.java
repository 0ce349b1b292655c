// Stand-in for androidx.fragment's launched-request record: the "who" of the fragment that asked.
package androidx.fragment.app;

public final class c0_2 {
    public final String v;

    public c0_2(String who) {
        v = who;
    }
}
