// Stand-in for the ad SDK's interstitial ad: a load delivers a plain ad at once; showing draws
// nothing and reports the ad dismissed at once.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import adrequest.AdRequestData;
import callback.AdLoadCallback;

public final class InterstitialAdImpl {
    public static void load(Context context, String adUnitId, AdRequestData request, AdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAdImpl());
    }

    public void show(Activity activity, Runnable onDismissed) {
        onDismissed.run();
    }
}
