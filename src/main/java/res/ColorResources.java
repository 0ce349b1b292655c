/*
 * Reads a color resource through Context.getColor on API 23 and later, and otherwise through
 * Resources.
 */
package res;

import android.content.Context;
import android.os.Build;

public final class ColorResources {
    public static int getColor(Context context, int colorRes) {
        return Build.VERSION.SDK_INT >= 23 ? context.getColor(colorRes) : context.getResources().getColor(colorRes);
    }
}
