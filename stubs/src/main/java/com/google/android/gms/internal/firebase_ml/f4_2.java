package com.google.android.gms.internal.firebase_ml;

import android.content.Context;

/**
 * Stands in for ML Kit's context: the app it serves, whose engine also gives its persistence key.
 */
public class f4_2 {
    public final p4 a;

    public f4_2(Context context) {
        a = new p4(context);
    }
}
