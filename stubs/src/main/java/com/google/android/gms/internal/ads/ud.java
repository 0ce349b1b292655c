// Stand-in for the ad SDK's app-open ad: a load delivers a plain ad at once; showing draws
// nothing and reports shown, then dismissed, to the content callback held in b.v.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.ads.mediation.d_2;

import adrequest.AdRequestData;
import ads.OpenAdLoadCallback;

public final class ud {
    public final Presentation b = new Presentation();

    public static final class Presentation {
        public d_2 v;
    }

    public static void a(Context context, String adUnitId, AdRequestData request, OpenAdLoadCallback callback) {
        callback.onAdLoaded(new ud());
    }

    public void b(Activity activity) {
        d_2 callback = b.v;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
