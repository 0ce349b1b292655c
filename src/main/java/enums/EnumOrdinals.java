package enums;

import android.util.Log;

/**
 * Ordinal of an android.util.Log priority among VERBOSE..ASSERT; priorities outside count as VERBOSE.
 */
public final class EnumOrdinals {
    public static int ordinal(int priority) {
        return priority < Log.VERBOSE || priority > Log.ASSERT ? 0 : priority - Log.VERBOSE;
    }
}
