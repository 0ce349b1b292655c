/*
 * Stores the interstitial that a load delivers on the splash screen that started it.
 */
package adcallbacks;

import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.renlalio.imagetotext.Activity.SplashActivity;

import callback.AdLoadCallback;

/** Keeps the splash screen's loaded interstitial. */
public final class InterstitialLoadCallback extends AdLoadCallback {
    public final SplashActivity activity;

    public InterstitialLoadCallback(SplashActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // A result of any other type throws ClassCastException here instead of being stored.
        activity.interstitialAd = (InterstitialAdImpl) ad;
    }
}
