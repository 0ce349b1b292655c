package registry;

import android.content.Context;

import com.google.android.gms.internal.firebase_ml.f4_2;

/**
 * Holds the ML context the crop and live screens recognise text with.
 */
public final class MlContextHolder {
    public static int flags;
    public final f4_2 mlKitContext;

    public MlContextHolder(Context context) {
        mlKitContext = new f4_2(context.getApplicationContext());
    }
}
