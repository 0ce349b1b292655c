package compat;

import android.app.Activity;
import android.os.Build;

/** Runtime permission requests; before Android 6 the manifest grants them. */
public final class PermissionHelper {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
