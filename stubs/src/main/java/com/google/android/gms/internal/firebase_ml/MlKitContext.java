package com.google.android.gms.internal.firebase_ml;

import android.content.Context;

/**
 * Stands in for ML Kit's context: the app it serves, whose engine also gives its persistence key.
 */
public class MlKitContext {
    public final TextRecognitionEngine engine;

    public MlKitContext(Context context) {
        engine = new TextRecognitionEngine(context);
    }
}
