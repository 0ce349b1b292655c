package callback;

import android.util.Log;

/**
 * Receives the result of an ad load.
 */
public abstract class AdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public void onAdFailedToLoad(String message) {
        Log.d("Ads", "load failed: " + message);
    }
}
