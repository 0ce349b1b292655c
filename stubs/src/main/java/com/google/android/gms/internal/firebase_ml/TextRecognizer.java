package com.google.android.gms.internal.firebase_ml;

/**
 * Stands in for ML Kit's on-device text recognizer: the engine and the detector key it serves.
 */
public class TextRecognizer {
    public final TextRecognitionEngine engine;
    public final DetectorKey detectorKey;

    public TextRecognizer(DetectorKey key) {
        detectorKey = key;
        engine = key.mlKitContext.engine;
    }
}
