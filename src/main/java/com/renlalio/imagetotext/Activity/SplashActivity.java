/*
 * Starts the app: it initializes the app setup and the Mobile Ads SDK, installs a request
 * configuration built from a fixed device id list, and seeds the shared ad counters read by the
 * other screens. After six seconds it runs a SplashTask. onStart asks for an interstitial, and
 * loadInterstitialAd does nothing while one is already held in interstitialAd.
 */
package com.renlalio.imagetotext.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.activity.AdsHelper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.renlalio.imagetotext.R;

import base.BaseActivity;

import adcallbacks.InterstitialLoadCallback;

import adinit.InitCompleteListener;

import setup.AppSetup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adrequest.AdRequestData;
import adrequest.RequestSettings;

import common.AdCounter;

import builders.AdRequestBuilder;

import adsettings.AdsSettingsStore;

import tasks.SplashTask;

public class SplashActivity extends BaseActivity {
    public RelativeLayout adContainer;
    public final SplashActivity activity = this;
    /**
     * Stays null until something assigns a loaded ad; while it is non-null, loadInterstitialAd
     * skips loading.
     */
    public InterstitialAdImpl interstitialAd = null;
    public static boolean initialized = false;
    public InterstitialLoadCallback adLoadCallback;

    /**
     * The guard keeps repeated onStart calls from starting a second load once an ad is held; the
     * callback is kept in adLoadCallback and receives the load result.
     */
    public final void loadInterstitialAd() {
        if (interstitialAd != null) {
            return;
        }
        adLoadCallback = new InterstitialLoadCallback(this, 1);
        AdRequestBuilder requestBuilder = new AdRequestBuilder(21);
        AdRequestData adRequest = new AdRequestData(requestBuilder);
        InterstitialAdImpl.load(
                this.getApplicationContext(),
                "ca-app-pub-3940256099942544/9257395921",
                adRequest,
                adLoadCallback
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag lets the layout draw beneath the status bar.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setContentView(R.layout.activity_splash);
        AppSetup.initialize(this);
        AdsHelper.getInstance();
        MobileAds.initialize(this, new InitCompleteListener());
        ArrayList testDeviceIds = new ArrayList<>();
        List<String> testDeviceList = Arrays.asList(
                String.valueOf("F1001A424E82586AF8829B85DFBE8C70"),
                String.valueOf("C56780CC4AB677273F4AC655F4E64995")
        );
        testDeviceIds.clear();
        if (testDeviceList != null) {
            testDeviceIds.addAll(testDeviceList);
        }
        // The device id list is wrapped in a new RequestSettings, which replaces the one held by
        // AdsSettingsStore.
        RequestSettings configuration = new RequestSettings(testDeviceIds);
        // swap in the test-device configuration under the ads settings lock
        AdsSettingsStore settings = AdsSettingsStore.getInstance();
        // Reading the old configuration and writing the new one both happen under settings.lock,
        // so other users of the store see one configuration or the other.
        synchronized (settings.lock) {
            RequestSettings previous = settings.requestConfiguration;
            settings.requestConfiguration = configuration;
            if (settings.client != null) {
                previous.getClass();
            }
        }
        // The interval read by AdCounter.getInterval in the other screens. An interstitial is loaded
        // when the click count is a multiple of 3.
        AdCounter.putCount(Integer.parseInt("3"), this.getApplicationContext(), "interval");
        adContainer = (RelativeLayout) findViewById(R.id.mainadsgone);
        // Seeds the shared count with 1. StartActivity's onStart only reads it, while each onStart
        // of the selection and translator screens adds one: with interval 3, the first two such
        // starts write 2 and 3, and the third sees 3 and loads an ad.
        AdCounter.putCount(1, this.getApplicationContext(), "showAds");
        // Handler() binds to the main thread's looper here, so SplashTask runs on the main thread
        // 6000 ms after onCreate.
        new Handler().postDelayed(new SplashTask(this, 13), 6000);
    }

    @Override
    public final void onStart() {
        super.onStart();
        loadInterstitialAd();
    }
}
