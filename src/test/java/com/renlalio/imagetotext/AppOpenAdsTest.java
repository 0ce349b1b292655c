/*
 * Checks the app-open ad cycle held by the application's AppOpenAds. On the first start no ad is
 * ready, so "Can not show ad." is logged and an ad is loaded. The next return to the foreground
 * shows that ad and loads a new one, and while an interstitial is marked showing, the stored ad is
 * kept unshown.
 */
package com.renlalio.imagetotext;

import static org.junit.Assert.*;

import androidx.activity.AdsHelper;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.renlalio.imagetotext.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdsTest {

    private static long logged(String msg) {
        // Counts exact messages under "AppOpenManager", so each count covers the whole test run so
        // far.
        return ShadowLog.getLogsForTag("AppOpenManager").stream().filter(l -> l.msg.equals(msg)).count();
    }

    @Test
    public void foregroundLoadsThenShowsTheAppOpenAd() {
        AppOpenAds ads = ((MyApplication) RuntimeEnvironment.getApplication()).appOpenAds;
        ActivityController<SplashActivity> app = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(1, logged("Can not show ad."));
        AppOpenAd first = ads.appOpenAd;
        assertNotNull(first);

        app.pause().stop().restart();
        assertEquals(1, logged("Will show ad."));
        AppOpenAd second = ads.appOpenAd;
        assertTrue(second != null && second != first && !ads.isShowingAd);

        AdsHelper.getInstance().interstitialShowing = true;
        app.pause().stop().restart();
        AdsHelper.getInstance().interstitialShowing = false;
        assertSame(second, ads.appOpenAd);
        // onStart is logged on all three starts, including the one where the ad was held back.
        assertEquals(3, logged("onStart"));
    }
}
