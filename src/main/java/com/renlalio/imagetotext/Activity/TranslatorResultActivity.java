/*
 * Shows a translated text passed in the "transResult" intent extra and lets the user copy it to
 * the clipboard, share it through a chooser, or speak it with TextToSpeech. The target language
 * name and flag come from LanguagePrefs and FlagStore. When onInit runs, it sets the speech
 * language from the stored "speakLangCodeTo" tag and records the result in ttsLanguageStatus,
 * which the speak action checks before talking. Speech is stopped on pause and on back, and the
 * engine is shut down in onDestroy. Each start also advances a stored AdCounter count that decides
 * when an interstitial ad is loaded.
 */
package com.renlalio.imagetotext.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.AdsHelper;
import androidx.appcompat.app.AppCompatActivity;

import callbacks.AdCallback;

import com.renlalio.imagetotext.R;

import ui.ResultClickListener;
import ui.TtsInitListener;

import java.util.Locale;

import prefs.LanguagePrefs;

import common.AdCounter;
import common.FlagStore;

public class TranslatorResultActivity extends AppCompatActivity
        implements
        TextToSpeech.OnInitListener,
        View.OnClickListener {

    public ImageView toFlagView;
    public TextView resultText;
    public TextToSpeech tts;
    public TextView langLabel;
    /**
     * Assigned in onInit from the setLanguage result.
     */
    public int ttsLanguageStatus;
    public int adCounter = 0;

    public String adUnitId = "";

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; these are the same three ids that onCreate wires to
        // ResultClickListener instances with indexes 0, 1 and 2.
        int id = view.getId();
        if (id == R.id.copyq) {
            // length() counts the characters shown, so an empty result shows "No Text!" instead of
            // putting an empty clip on the clipboard.
            if (resultText.length() > 0) {
                ((ClipboardManager) getApplicationContext().getSystemService(CLIPBOARD_SERVICE))
                        .setPrimaryClip(
                                ClipData.newPlainText("text", resultText.getText())
                        );
                Toast.makeText(getApplicationContext(), "Text Copied", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "No Text!", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.sharet) {
            Intent share = new Intent(Intent.ACTION_SEND);
            // The shared body is the result, a blank line, a download line and the app's package
            // name, all in one EXTRA_TEXT string.
            String shareBodyText = (resultText.getText() + ("\n\nDownload App From Here :)\n" + getPackageName()));
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            share.putExtra(Intent.EXTRA_TEXT, shareBodyText);
            startActivity(Intent.createChooser(share, "Share Using"));
        } else if (id == R.id.speakt) {
            // ttsLanguageStatus starts at 0, which equals TextToSpeech.LANG_AVAILABLE, so a tap
            // before onInit has run falls through to speak.
            if (ttsLanguageStatus == TextToSpeech.LANG_MISSING_DATA ||
                    ttsLanguageStatus == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(TranslatorResultActivity.this,
                        "This Language Is Not Supported",
                        Toast.LENGTH_SHORT).
                        show();
            } else {
                // QUEUE_FLUSH drops any utterance still queued or playing, so repeated taps
                // restart the speech instead of stacking it.
                tts.speak(resultText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translator_result);
        this.resultText = findViewById(R.id.resulttext);
        ImageView speakToText = findViewById(R.id.speakt);
        this.langLabel = findViewById(R.id.tv_lang);
        // A missing "transResult" extra yields null, which TextView shows as empty text.
        this.resultText.setText(getIntent().getStringExtra("transResult"));
        this.langLabel.setText(LanguagePrefs.instance.getString(this, "translateTo"));
        // tts must be created here because onInit, onPause, onBackPressed and onDestroy all
        // dereference it.
        tts = new TextToSpeech(this, new TtsInitListener(this));

        FlagStore.setupHeader(this, getResources().getString(R.string.app_name), false);
        findViewById(R.id.copyq).setOnClickListener(new ResultClickListener(this, 0));
        findViewById(R.id.speakt).setOnClickListener(new ResultClickListener(this, 1));
        findViewById(R.id.sharet).setOnClickListener(new ResultClickListener(this, 2));

        AdsHelper.getInstance().loadBanner(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Every interval-th start loads an interstitial ad and resets the counter
        adCounter = AdCounter.getCount(getApplicationContext());
        int interval = AdCounter.getInterval(getApplicationContext());
        // interval must be nonzero, since % by zero throws ArithmeticException; e.g. with interval
        // 3, a stored 3 loads an ad and leaves 1, the next starts read 1 and 2 without loading,
        // and the one after reads 3 and loads again.
        if (adCounter % interval == 0) {
            adCounter = 0;
            AdCounter.putCount(1, getApplicationContext(), "showAds");
            adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
            AdsHelper.getInstance().loadInterstitial(TranslatorResultActivity.this, adUnitId);
        }
        adCounter++;
        AdCounter.putCount(adCounter, getApplicationContext(), "showAds");
        // adUnitId keeps its value on this instance, so once it is set, every later start of the
        // same activity also calls showInterstitial.
        if (!adUnitId.equals(""))
            AdsHelper.getInstance().showInterstitial(this, new AdCallback(7));

    }

    @Override
    public final void onBackPressed() {
        // Speech is stopped before finish() so it does not keep playing after the screen closes;
        // finish() replaces the default back handling.
        if (tts.isSpeaking())
            tts.stop();
        finish();
    }

    @Override
    public final void onInit(int status) {

        // The locale is built from the stored language tag, e.g. "hi-IN" gives Hindi (India).
        int result = tts.setLanguage(
                Locale.forLanguageTag(LanguagePrefs.instance.getString(this, "speakLangCodeTo"))
        );
        Log.e("hfbsdk", "___++++__>>>>>> " + LanguagePrefs.instance.getString(this, "speakLangCodeTo"));
        // Kept for onClick, which refuses to speak on LANG_MISSING_DATA or LANG_NOT_SUPPORTED.
        ttsLanguageStatus = result;

        if (result == TextToSpeech.LANG_MISSING_DATA ||
                result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Log.e("TTS", "This Language is not supported");
        } else {
            Log.e("TTS", "This Language is supported");
        }

        // The flag view is looked up here rather than in onCreate, so toFlagView stays null until
        // onInit runs.
        toFlagView = findViewById(R.id.iv_to_flag);
        LanguagePrefs sp = LanguagePrefs.instance;

        // "0000" means no flag bitmap has been stored yet
        if (sp.getString(this, "flagLangTo").equals("0000")) {
            // With no stored flag the bengali_india drawable is shown, the same default
            // VoiceChatActivity saves for "flagLangTo".
            toFlagView.setImageResource(R.drawable.bengali_india);
        } else {
            toFlagView.setImageBitmap(FlagStore.loadFlag(this, "flagLangTo"));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only playback is stopped; the engine stays alive so taps after the activity returns can
        // still speak.
        if (tts.isSpeaking()) {
            tts.stop();
        }
    }

    @Override
    public final void onDestroy() {
        // shutdown releases the engine created in onCreate; tts must not be used after this point.
        tts.shutdown();
        super.onDestroy();
    }
}
