// Stand-in for the ad SDK's native ad: a load delivers a plain ad at once; it draws nothing.
package com.google.android.gms.ads.nativead;

import android.content.Context;

import callback.AdLoadCallback;

public final class NativeAd {
    public static void load(Context context, AdLoadCallback callback) {
        callback.onAdLoaded(new NativeAd());
    }

    public void destroy() {
    }
}
