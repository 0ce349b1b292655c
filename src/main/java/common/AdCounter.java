package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The click count that decides when an interstitial is due ("showAds") and the interval it is
 * checked against ("interval"), kept in shared preferences.
 */
public final class AdCounter {
    private static final String PREFS = "ad_counter";

    private AdCounter() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int getCount(Context context) {
        return prefs(context).getInt("showAds", 1);
    }

    /** SplashActivity writes 3 at every launch; 3 is also the value before that. */
    public static int getInterval(Context context) {
        return prefs(context).getInt("interval", 3);
    }

    public static void putCount(int value, Context context, String key) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
