// Stand-in for the ad SDK's ad loader: every load delivers a plain ad object (this loader, with the
// request's payload) to the callback.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import callback.AdLoadCallback;

public final class AdLoader {
    public final Context context;
    public final Bundle payload;

    public AdLoader(Context context, Bundle payload) {
        this.context = context;
        this.payload = payload;
    }

    public void load(AdLoadCallback callback) {
        callback.onAdLoaded(this);
    }
}
