/*
 * Opens the database through a static LanguageHelper set by the constructor. load then copies
 * every table row into a four-element array in column order.
 */
package storage;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import prefs.LanguageHelper;

/** Reads the saved translations (Lang1, String1, Lang2, String2) from LanguageHelper's database. */
public final class HistoryStore {
    /**
     * Shared by all instances: load throws NullPointerException until a HistoryStore has been
     * constructed, and each later constructor replaces it.
     */
    static LanguageHelper helper;

    public HistoryStore(Context context) {
        helper = new LanguageHelper(context);
    }

    public static ArrayList<String[]> load() {
        ArrayList<String[]> rows = new ArrayList<>();
        // try-with-resources closes the cursor even when reading a row throws.
        try (Cursor cursor = helper.getReadableDatabase().query(LanguageHelper.TABLE,
                new String[]{"Lang1", "String1", "Lang2", "String2"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                rows.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)});
            }
        }
        return rows;
    }
}
