// Stand-in for the ad SDK's logger: errors go to the "Ads" log tag.
package c4;

import android.util.Log;

public final class j_2 {
    public static void j(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
