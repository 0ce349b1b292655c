package com.google.android.gms.internal.firebase_ml;

import androidx.emoji2.text.u_2;

/**
 * Stands in for ML Kit's recognition input: the frame to read.
 */
public class s4_2 {
    public final u_2 frame;

    public s4_2(u_2 frame) {
        this.frame = frame;
    }
}
