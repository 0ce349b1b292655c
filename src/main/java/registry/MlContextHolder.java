package registry;

import android.content.Context;

import com.google.android.gms.internal.firebase_ml.MlKitContext;

/**
 * Holds the ML context the crop and live screens recognise text with.
 */
public final class MlContextHolder {
    public static int flags;
    public final MlKitContext mlKitContext;

    public MlContextHolder(Context context) {
        mlKitContext = new MlKitContext(context.getApplicationContext());
    }
}
