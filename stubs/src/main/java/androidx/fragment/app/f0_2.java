// Stand-in for androidx.fragment's FragmentManager: the queue of pending permission requests (C) and
// the store of active fragments by "who" (c).
package androidx.fragment.app;

import java.util.ArrayDeque;
import java.util.HashMap;

public class f0_2 {
    public final ArrayDeque<c0_2> C = new ArrayDeque<>();
    public final Store c = new Store();

    public static final class Store {
        public final HashMap<String, Object> active = new HashMap<>();

        public Object findByWho(String who) {
            return active.get(who);
        }
    }
}
