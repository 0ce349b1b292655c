package recognition;

import com.google.android.gms.internal.firebase_ml.TextRecognizer;
import com.google.android.gms.internal.firebase_ml.DetectorKey;

import java.util.HashMap;

/**
 * A text detector per detector key; it holds the on-device recognizer (the cloud one is not used).
 */
public final class TextDetector {
    public static final HashMap instances = new HashMap();
    public final TextRecognizer recognizer;

    public TextDetector(DetectorKey key, Object cloudOptions) {
        recognizer = new TextRecognizer(key);
    }
}
