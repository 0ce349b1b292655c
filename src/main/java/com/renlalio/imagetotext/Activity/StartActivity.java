/*
 * Landing screen: it asks for the runtime permissions that fit the Android version, loads a native
 * ad into its frame, and sends taps on its three views to StartClickListener with indices 0 to 2.
 * onStart checks the shared AdCounter count and, when it is a multiple of the interval, resets it
 * to 1 and loads an interstitial without showing it. Back needs two presses to leave.
 */
package com.renlalio.imagetotext.Activity;

import compat.ExitResetTask;
import compat.PermissionHelper;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.AdsHelper;

import com.renlalio.imagetotext.R;

import base.BaseActivity;

import ui.StartClickListener;

import common.AdCounter;

public class StartActivity extends BaseActivity {

    public RelativeLayout startAppButton, rateUsButton;
    public TextView privacyPolicyView;
    /**
     * Set by the first back press; a back press while it is true exits.
     */
    public boolean exitPending = false;
    public int counter = 0;
    public String id = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // From Android 13 the media-specific read permissions and the notification permission are
        // requested; older versions ask for the external storage pair. Both paths use request code
        // 324.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {    // For Android 13 and above (Tiramisu)
            String[] permissions = {
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.POST_NOTIFICATIONS
            };
            PermissionHelper.requestPermissions(StartActivity.this, permissions, 324);
        } else {
            String[] permissions = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
            };
            PermissionHelper.requestPermissions(StartActivity.this, permissions, 324);
        }

        AdsHelper.getInstance().loadNativeAd(
                StartActivity.this,
                (FrameLayout) findViewById(R.id.flNative)
        );
        startAppButton = findViewById(R.id.startapp);
        rateUsButton = findViewById(R.id.rateus);
        privacyPolicyView = findViewById(R.id.privacypolicy);

        startAppButton.setOnClickListener(new StartClickListener(this, 0));
        rateUsButton.setOnClickListener(new StartClickListener(this, 1));
        privacyPolicyView.setOnClickListener(new StartClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the native ad held in the static AdsHelper.nativeAd, if there is one, when this
        // screen goes away.
        if (AdsHelper.nativeAd != null) {
            AdsHelper.nativeAd.destroy();
        }
    }

    /**
     * Unlike the other screens, this onStart neither increments the count nor shows the ad. With
     * interval 3, a stored count of 3 or 6 triggers a load and a reset to 1, and any other value
     * leaves the count unchanged.
     */
    @Override
    public final void onStart() {
        super.onStart();
        counter = AdCounter.getCount(getApplicationContext());
        if (counter % AdCounter.getInterval(getApplicationContext()) == 0) {
            counter = 0;
            AdCounter.putCount(1, this.getApplicationContext(), "showAds");
            id = "ca-app-pub-3940256099942544/1033173712";
            AdsHelper.getInstance().loadInterstitial(this, id);
        }
    }

    /**
     * The first press sets exitPending, shows a toast and posts ExitResetTask to run 2000 ms
     * later. A press while exitPending is true moves the task to the back and kills this process.
     */
    @Override
    public final void onBackPressed() {
        if (exitPending) {
            moveTaskToBack(true);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
            super.onBackPressed();
        } else {
            exitPending = true;
            Toast.makeText(this, "double tap to exit!", Toast.LENGTH_SHORT).show();
            new Handler(Looper.getMainLooper()).postDelayed(new ExitResetTask(this, 11), 2000);
        }
    }
}
