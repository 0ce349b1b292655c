/*
 * Home screen that seeds default language preferences, wires six entry buttons through
 * MainClickListener, and hands images on to CropActivity. Request 100 passes a file through
 * FlagStore.imageUri, while request 101 loads the picked image into the static selectedBitmap and
 * raises useSelectedBitmap, which CropActivity reads and then clears. A native ad is loaded into
 * flNative on create, and the shared static native ad is destroyed with this activity. onStart
 * only loads an interstitial when the counter is due; unlike the other activities it neither
 * advances the counter nor shows the ad.
 */
package com.renlalio.imagetotext.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.activity.AdsHelper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.renlalio.imagetotext.R;

import base.BaseActivity;

import ui.MainClickListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import prefs.LanguagePrefs;

import common.AdCounter;
import common.FlagStore;

@SuppressLint("WrongConstant")
public class MainActivity extends BaseActivity {
    public int adCounter = 0;
    public String adUnitId = "";
    /**
     * Raised just before CropActivity is started for a picked image; CropActivity resets it to
     * false once it has used selectedBitmap.
     */
    public static boolean useSelectedBitmap;
    /**
     * Static handoff of the picked image to CropActivity; each new pick overwrites it, and nothing
     * here clears it.
     */
    public static Bitmap selectedBitmap;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same value is passed as the mask, so only the fullscreen flag changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        AdsHelper.getInstance().loadNativeAd(this, (FrameLayout) findViewById(R.id.flNative));
        // Six preference values are read in a fixed order; the loop below maps each index back to
        // its key, so the reads and the branches must stay in the same order.
        ArrayList arrayList = new ArrayList();
        LanguagePrefs languagePrefs = LanguagePrefs.instance;
        arrayList.add(languagePrefs.getString(this, "translateFrom"));
        arrayList.add(languagePrefs.getString(this, "sptrCodeFrom"));
        arrayList.add(languagePrefs.getString(this, "speakLangCodeFrom"));
        arrayList.add(languagePrefs.getString(this, "translateTo"));
        arrayList.add(languagePrefs.getString(this, "sptrCodeTo"));
        arrayList.add(languagePrefs.getString(this, "speakLangCodeTo"));
        for (int i = 0; i < arrayList.size(); i++) {
            // A stored "0000" is replaced by the default for that index; for example, if
            // sptrCodeTo reads "0000", index 4 writes "hi". Any other value is left as it is.
            if (TextUtils.equals((CharSequence) arrayList.get(i), "0000")) {
                if (i == 0) {
                    languagePrefs.putString(this, "translateFrom", "Auto Detect");
                } else if (i == 1) {
                    languagePrefs.putString(this, "sptrCodeFrom", " ");
                } else if (i == 2) {
                    languagePrefs.putString(this, "speakLangCodeFrom", " ");
                } else if (i == 3) {
                    languagePrefs.putString(this, "translateTo", "Hindi");
                } else if (i == 4) {
                    languagePrefs.putString(this, "sptrCodeTo", "hi");
                } else if (i == 5) {
                    languagePrefs.putString(this, "speakLangCodeTo", "hi-IN");
                }
            }
        }
        // Each button gets its own MainClickListener index, 0 to 5.
        findViewById(R.id.imgLangTranslator).setOnClickListener(new MainClickListener(this, 0));
        findViewById(R.id.imgChatTranslator).setOnClickListener(new MainClickListener(this, 1));
        findViewById(R.id.imgCameraTransator).setOnClickListener(new MainClickListener(this, 2));
        findViewById(R.id.imgGalleryTransator).setOnClickListener(new MainClickListener(this, 3));
        findViewById(R.id.btn_voice).setOnClickListener(new MainClickListener(this, 4));
        findViewById(R.id.btn_history).setOnClickListener(new MainClickListener(this, 5));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // AdsHelper.nativeAd is static and is destroyed only when this activity is destroyed and the field is
        // non-null.
        NativeAd nativeAd = AdsHelper.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.adCounter = AdCounter.getCount(getApplicationContext());
        // Stores 1 when an interstitial is due but never advances the count, so repeated starts of
        // this screen alone leave the stored value unchanged.
        if (this.adCounter % AdCounter.getInterval(getApplicationContext()) == 0) {
            this.adCounter = 0;
            AdCounter.putCount(1, getApplicationContext(), "showAds");
            this.adUnitId = "ca-app-pub-3940256099942544/1033173712";
            AdsHelper.getInstance().loadInterstitial(this, this.adUnitId);
        }
    }

    public void openLiveTranslation(View view) {
        startActivity(new Intent(this, LiveTranslationActivity.class));
    }

    public void openTranslator(View view) {
        // The speak flag is set before the translator screen opens.
        FlagStore.speakRequested = true;
        LanguagePrefs languagePrefs = LanguagePrefs.instance;
        // Auto Detect is swapped for English with the code "en" before the translator starts, so
        // it opens with a concrete source language.
        if (TextUtils.equals(languagePrefs.getString(this, "translateFrom"), "Auto Detect")) {
            languagePrefs.putString(this, "speakLangCodeFrom", "en");
            languagePrefs.putString(this, "sptrCodeFrom", "en");
            languagePrefs.putString(this, "translateFrom", "English");
        }
        startActivity(new Intent(this, TranslatorActivity.class));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100: the file is announced to the media scanner, and only a non-empty file is
        // passed on.
        if (requestCode == 100) {
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            File file = new File((String) null);
            Uri fromFile = Uri.fromFile(file);
            intent.setData(fromFile);
            sendBroadcast(intent);
            // CropActivity loads FlagStore.imageUri when useSelectedBitmap is false; result code
            // 20001 identifies this launch.
            if (file.length() > 0) {
                FlagStore.imageUri = fromFile;
                startActivityForResult(new Intent(this, CropActivity.class), 20001);
                return;
            }
            return;
        }
        // Any request code other than 100 and 101 is ignored.
        if (requestCode != 101) {
            return;
        }
        try {
            // A null Intent makes getData throw, and the outer catch absorbs that; a null URI
            // simply skips loading.
            Uri selectedUri = data.getData();
            if (selectedUri != null) {
                try {
                    Log.e("sizeBitmap", "Size is Select FIle URI -------" + selectedUri);
                    selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedUri);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    // The flag is raised only after the bitmap loaded, so an IOException from
                    // getBitmap leaves it untouched and CropActivity is not started.
                    useSelectedBitmap = true;
                    startActivityForResult(new Intent(this, CropActivity.class), 2000);
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("fsdfsf", "dadada" + e.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
