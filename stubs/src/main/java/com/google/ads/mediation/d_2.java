// Stand-in for the ad SDK's full-screen content callback, as AppOpenAds attaches it to its ad:
// shown marks the ad showing; dismissed drops it and loads the next one.
package com.google.ads.mediation;

import com.renlalio.imagetotext.AppOpenAds;

public final class d_2 {
    public final AppOpenAds appOpenAds;

    public d_2(AppOpenAds appOpenAds, int kind) {
        this.appOpenAds = appOpenAds;
    }

    public void onAdShowedFullScreenContent() {
        appOpenAds.isShowingAd = true;
    }

    public void onAdDismissedFullScreenContent() {
        appOpenAds.appOpenAd = null;
        appOpenAds.isShowingAd = false;
        appOpenAds.loadAd();
    }
}
