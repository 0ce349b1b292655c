/*
 * Stores each app-open ad that a load delivers in the AppOpenAds holder that started the load.
 */
package ads;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.renlalio.imagetotext.AppOpenAds;

import callback.AdLoadCallback;

/** Keeps the loaded app-open ad in AppOpenAds. */
public final class OpenAdLoadCallback extends AdLoadCallback {
    public final AppOpenAds appOpenAds;

    public OpenAdLoadCallback(AppOpenAds appOpenAds, int kind) {
        this.appOpenAds = appOpenAds;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // Replaces any ad held before; a result that is not an AppOpenAd throws
        // ClassCastException.
        appOpenAds.appOpenAd = (AppOpenAd) ad;
    }
}
