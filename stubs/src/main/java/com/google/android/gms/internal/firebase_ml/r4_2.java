package com.google.android.gms.internal.firebase_ml;

/**
 * Stands in for ML Kit's on-device text recognizer: the engine (w) and the detector it serves (v).
 */
public class r4_2 {
    public final p4 w;
    public final v4_2 v;

    public r4_2(v4_2 key) {
        v = key;
        w = key.context.a;
    }
}
