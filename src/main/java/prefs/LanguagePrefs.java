package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chosen languages of both sides (names, translate codes, speech codes and flags), kept in
 * shared preferences. A key never written reads as "0000".
 */
public final class LanguagePrefs {
    public static final LanguagePrefs instance = new LanguagePrefs();
    private static final String PREFS = "language_prefs";

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getString(Context context, String key) {
        return prefs(context).getString(key, "0000");
    }

    public void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
