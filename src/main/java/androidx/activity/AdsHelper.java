package androidx.activity;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.InterstitialAdImpl;

import adrequest.AdRequestData;
import builders.AdRequestBuilder;
import callback.AdLoadCallback;
import callbacks.AdCallback;

/**
 * The app's ad manager: one interstitial slot, the shared native ad and the banner call.
 */
public class AdsHelper {
    private static AdsHelper instance;
    public static NativeAd nativeAd;
    private InterstitialAdImpl interstitial;
    public boolean interstitialShowing;

    public static AdsHelper getInstance() {
        if (instance == null) {
            instance = new AdsHelper();
        }
        return instance;
    }

    // No layout holds a banner slot, so there is nothing to place.
    public static void loadBanner(Activity activity) {
    }

    public void loadInterstitial(Activity activity, String adUnitId) {
        InterstitialAdImpl.load(activity, adUnitId, new AdRequestData(new AdRequestBuilder(21)), new AdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                interstitial = (InterstitialAdImpl) ad;
            }
        });
    }

    /** Shows the loaded interstitial once; the callback runs when it is dismissed, or at once without one. */
    public void showInterstitial(Activity activity, AdCallback callback) {
        InterstitialAdImpl ad = interstitial;
        if (ad == null) {
            callback.run();
            return;
        }
        interstitial = null;
        interstitialShowing = true;
        ad.show(activity, () -> {
            interstitialShowing = false;
            callback.run();
        });
    }

    public void loadNativeAd(Activity activity, FrameLayout container) {
        NativeAd.load(activity, new AdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                nativeAd = (NativeAd) ad;
            }
        });
    }
}
