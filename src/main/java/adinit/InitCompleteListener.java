package adinit;

import com.google.android.gms.ads.MobileAds;

/** The splash screen needs nothing when the ad SDK has started. */
public final class InitCompleteListener implements MobileAds.OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete() {
    }
}
