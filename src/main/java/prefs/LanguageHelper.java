package prefs;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/** The translation database: table History holds each translation's two languages and texts. */
public class LanguageHelper extends SQLiteOpenHelper {
    public static final String TABLE = "History";
    static LanguageHelper last;

    public LanguageHelper(Context context) {
        super(context, "translations.db", null, 1);
        last = this;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (Lang1 TEXT, String1 TEXT, Lang2 TEXT, String2 TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The languages translations have been fetched into so far, as kept in History. */
    public static ArrayList<String> getDownloadedLanguages() {
        ArrayList<String> languages = new ArrayList<>();
        try (Cursor cursor = last.getReadableDatabase().rawQuery("SELECT DISTINCT Lang2 FROM " + TABLE, null)) {
            while (cursor.moveToNext()) languages.add(cursor.getString(0));
        }
        return languages;
    }
}
