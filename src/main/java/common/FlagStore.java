package common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

import prefs.LanguagePrefs;

/**
 * State shared between screens: the flag bitmaps of both sides (PNG, Base64 in the language
 * prefs), the image picked for cropping, and the one-shot flags set by one screen for the next.
 */
public final class FlagStore {
    /** Set by the main screen's voice button; the translator starts listening and clears it. */
    public static boolean speakRequested;
    /** The gallery image that CropActivity opens. */
    public static Uri imageUri;
    /** When set, the next language picker leaves out entry 0 ("Auto Detect"). */
    public static boolean removeFirstFlag;

    private FlagStore() {
    }

    /** Returns the flag stored under key, or null when none is stored ("0000"). */
    public static Bitmap loadFlag(Context context, String key) {
        String stored = LanguagePrefs.instance.getString(context, key);
        if (stored.equals("0000")) {
            return null;
        }
        byte[] bytes = Base64.decode(stored, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static void saveFlag(Bitmap flag, Context context, String key) {
        if (flag == null) {
            LanguagePrefs.instance.putString(context, key, "0000");
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        flag.compress(Bitmap.CompressFormat.PNG, 100, out);
        LanguagePrefs.instance.putString(context, key, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
    }

    /**
     * Names the screen in its own header (the layout's title view); screens that offer a way back
     * draw their own back control.
     */
    public static void setupHeader(Activity activity, String title, boolean showBack) {
        activity.setTitle(title);
        TextView header = activity.findViewById(android.R.id.title);
        if (header != null) {
            header.setText(title);
        }
    }
}
