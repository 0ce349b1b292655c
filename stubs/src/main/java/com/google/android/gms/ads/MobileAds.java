// Stand-in for the ad SDK's MobileAds entry point: initialising reports completion at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public interface OnInitializationCompleteListener {
        void onInitializationComplete();
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete();
    }
}
