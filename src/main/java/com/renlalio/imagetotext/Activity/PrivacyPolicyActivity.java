/*
 * Displays a policy web page in a WebView. Setting a plain WebViewClient keeps link navigation
 * inside the view instead of handing it to another app, and the settings enable JavaScript, fit
 * the page width to the screen and allow zooming with built-in controls.
 */
package com.renlalio.imagetotext.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renlalio.imagetotext.R;

import base.BaseActivity;

public class PrivacyPolicyActivity extends BaseActivity {
    public static Dialog dialog;
    public WebView webView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        WebView webView = (WebView) findViewById(R.id.webView);
        this.webView = webView;
        webView.setWebViewClient(new WebViewClient());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.loadUrl("https://policy.example/home");
    }
}
