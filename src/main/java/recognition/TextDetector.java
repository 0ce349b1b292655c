package recognition;

import com.google.android.gms.internal.firebase_ml.r4_2;
import com.google.android.gms.internal.firebase_ml.v4_2;

import java.util.HashMap;

/**
 * A text detector per detector key; it holds the on-device recognizer (the cloud one is not used).
 */
public final class TextDetector {
    public static final HashMap instances = new HashMap();
    public final r4_2 recognizer;

    public TextDetector(v4_2 key, Object cloudOptions) {
        recognizer = new r4_2(key);
    }
}
