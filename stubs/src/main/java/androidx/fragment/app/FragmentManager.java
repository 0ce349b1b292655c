// Stand-in for androidx.fragment's FragmentManager: the queue of pending permission requests and
// the store of active fragments by "who".
package androidx.fragment.app;

import java.util.ArrayDeque;
import java.util.HashMap;

public class FragmentManager {
    public final ArrayDeque<LaunchedFragmentInfo> mLaunchedFragments = new ArrayDeque<>();
    public final FragmentStore mFragmentStore = new FragmentStore();

    /** The "who" of the fragment that launched a request. */
    public static final class LaunchedFragmentInfo {
        public final String mWho;

        public LaunchedFragmentInfo(String who) {
            mWho = who;
        }
    }

    public static final class FragmentStore {
        public final HashMap<String, Object> active = new HashMap<>();

        public Object findFragmentByWho(String who) {
            return active.get(who);
        }
    }
}
