package com.google.android.gms.internal.firebase_ml;

import com.google.android.gms.vision.Frame;

/**
 * Stands in for ML Kit's recognition input: the frame to read.
 */
public class RecognitionInput {
    public final Frame frame;

    public RecognitionInput(Frame frame) {
        this.frame = frame;
    }
}
