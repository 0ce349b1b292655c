package callback;

/**
 * Receives the result of an ad load.
 */
public abstract class AdLoadCallback {
    public abstract void onAdLoaded(Object ad);
}
