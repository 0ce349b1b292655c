package com.renlalio.imagetotext;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

/** The app: joins the process lifecycle and the app-open ads to it. */
public class MyApplication extends Application {
    public AppOpenAds appOpenAds;

    @Override
    public void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.init(this);
        appOpenAds = new AppOpenAds(this);
    }
}
