/*
 * Hosts a live scanning screen: a ScanController is built with this activity as its ScanListener,
 * bound to the ScannerView and started, and two LiveTranslationClickListener instances handle the
 * scan and translate buttons. onResume builds and starts a fresh controller every time, so
 * presenter always points at the newest one, and destroyScannerCache reaches the scanner through
 * it. onStart runs the shared interstitial counter.
 */
package com.renlalio.imagetotext.Activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.AdsHelper;

import com.renlalio.imagetotext.Ocr.ScannerView;
import com.renlalio.imagetotext.R;

import base.BaseActivity;

import scan.ScanController;
import scan.ScanListener;

import callbacks.AdCallback;

import common.AdCounter;
import common.FlagStore;

import ui.LiveTranslationClickListener;

public class LiveTranslationActivity extends BaseActivity implements ScanListener {
    public int adCounter = 0;
    /**
     * Replaced in both onCreate and onResume; anything reading it, such as destroyScannerCache,
     * sees the controller from the latest of those calls.
     */
    public ScanController presenter;
    public TextView detectedText;
    public ScannerView scanner;
    public ImageView scanButton;
    public String recognizedText;
    public String pendingText;
    public ImageView translateButton;
    public String adUnitId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocractivity);
        AdsHelper.getInstance().getClass();
        AdsHelper.loadBanner(this);
        this.detectedText = (TextView) findViewById(R.id.detectText);
        this.scanButton = (ImageView) findViewById(R.id.btn_scan);
        this.translateButton = (ImageView) findViewById(R.id.tranLate);
        this.scanner = (ScannerView) findViewById(R.id.scanner);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.main_frame);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.f);
        FlagStore.setupHeader(this, "Live Translation", false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ScanController scanController = new ScanController(this);
        this.presenter = scanController;
        // The scanner view is assigned before start() is called, the same order onResume uses.
        scanController.scannerView = this.scanner;
        scanController.start();
        this.scanButton.setOnClickListener(new LiveTranslationClickListener(this, 0));
        this.translateButton.setOnClickListener(new LiveTranslationClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Android calls onResume right after onCreate, so a first launch creates and starts two
        // controllers and keeps the second in presenter.
        ScanController scanController = new ScanController(this);
        this.presenter = scanController;
        scanController.scannerView = this.scanner;
        scanController.start();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.adCounter = AdCounter.getCount(getApplicationContext());
        // Loads an interstitial when the stored count is a multiple of the interval, then advances
        // and stores the count and shows once adUnitId has been set.
        if (this.adCounter % AdCounter.getInterval(getApplicationContext()) == 0) {
            this.adCounter = 0;
            AdCounter.putCount(1, getApplicationContext(), "showAds");
            this.adUnitId = "ca-app-pub-3940256099942544/1033173712";
            AdsHelper.getInstance().loadInterstitial(this, this.adUnitId);
        }
        this.adCounter++;
        Context applicationContext = getApplicationContext();
        AdCounter.putCount(this.adCounter, applicationContext, "showAds");
        if (!this.adUnitId.equals("")) {
            AdsHelper.getInstance().showInterstitial(this, new AdCallback(6));
        }
    }

    public final void destroyScannerCache() {
        // Relies on presenter, which is non-null from onCreate onward.
        this.presenter.scannerView.destroyDrawingCache();
    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
