package flags;

import com.google.android.gms.internal.ads.AdFlag;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Current flag values: a stored value when one was loaded, else the flag's default.
 */
public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Values flags = new Values();

    public static final class Values {
        public final Map<String, Object> stored = new ConcurrentHashMap<>();

        public Object read(AdFlag flag) {
            Object value = stored.get(flag.key);
            return value != null ? value : flag.defaultValue;
        }
    }
}
