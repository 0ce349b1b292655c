/*
 * Tries to show an app-open ad when the whole process comes back to the foreground. The
 * constructor registers the object both for per-activity callbacks, which keep currentActivity
 * pointing at the most recently started or resumed activity, and for process lifecycle events,
 * whose ON_START runs onStart. onStart shows a held ad on currentActivity, or requests one through
 * loadAd when none is held or one is already showing.
 */
package com.renlalio.imagetotext;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.AdsHelper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.OpenAdLoadCallback;

import adrequest.AdRequestData;

import builders.AdRequestBuilder;

public class AppOpenAds implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public Activity currentActivity;
    public final MyApplication application;
    public AppOpenAd appOpenAd = null;
    public boolean isShowingAd = false;
    public OpenAdLoadCallback loadCallback;

    public AppOpenAds(MyApplication myApplication) {
        this.application = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Nothing is requested while appOpenAd is non-null; the OpenAdLoadCallback created here
     * receives the result of the request.
     */
    public final void loadAd() {
        if (this.appOpenAd != null) {
            return;
        }
        this.loadCallback = new OpenAdLoadCallback(this, 0);
        AdRequestBuilder builder = new AdRequestBuilder(21);
        AdRequestData request = new AdRequestData(builder);
        OpenAdLoadCallback openAdLoadCallback = this.loadCallback;
        AppOpenAd.load(this.application, "ca-app-pub-3940256099942544/9257395921", request, openAdLoadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (this.isShowingAd || this.appOpenAd == null) {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        } else {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenAdContentCallback contentCallback = new AppOpenAdContentCallback(this, 1);
            this.appOpenAd.setFullScreenContentCallback(contentCallback);
            // The content callback is still attached, but the ad is skipped while AdsHelper
            // reports an interstitial on screen, so two full-screen ads are not shown together.
            if (!AdsHelper.getInstance().interstitialShowing) {
                this.appOpenAd.show(this.currentActivity);
            }
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even one that is not current; the next
        // start or resume sets it again.
        this.currentActivity = null;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }
}
