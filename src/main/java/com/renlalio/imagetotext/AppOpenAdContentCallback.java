package com.renlalio.imagetotext;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Shown marks the app-open ad showing; dismissed drops it and loads the next one. */
public final class AppOpenAdContentCallback extends FullScreenContentCallback {
    public final AppOpenAds appOpenAds;

    public AppOpenAdContentCallback(AppOpenAds appOpenAds, int kind) {
        this.appOpenAds = appOpenAds;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        appOpenAds.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        appOpenAds.appOpenAd = null;
        appOpenAds.isShowingAd = false;
        appOpenAds.loadAd();
    }
}
