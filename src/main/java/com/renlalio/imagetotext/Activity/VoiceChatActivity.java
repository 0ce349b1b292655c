/*
 * Runs a two-sided voice translation screen: each mic button starts a SpeechRecognizer in one
 * side's language tag from LanguagePrefs and hands a SpeechListener the side index kept in str.
 * Side labels and flags come from LanguagePrefs and FlagStore. When no flag is stored, English and
 * the bengali_india flag are written as defaults, and onActivityResult refreshes a side when a
 * language pick returns. Chat entries live in messages, shown by chatAdapter in messageList, and
 * the empty-state text replaces the list while messages is empty. Only one recognizer is kept, in
 * speechRecognizer; each tap replaces it and onDestroy releases it.
 */
package com.renlalio.imagetotext.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.AdsHelper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlalio.imagetotext.R;

import dialogs.ClearDialogListener;
import dialogs.DismissListener;

import tasks.DelayedRunnable;

import ui.ChatClickListener;
import ui.LanguageData;
import ui.SpeechListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import callbacks.AdCallback;

import translator.ui.ChatMessageAdapter;

import prefs.LanguagePrefs;
import recycler.DefaultAnimator;

import common.AdCounter;
import common.FlagStore;

@SuppressLint("WrongConstant")
public class VoiceChatActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Raw list of chat entries handed to ChatMessageAdapter in onCreate; its size decides whether
     * the list or the empty-state text is visible.
     */
    public ArrayList messages;
    public ChatMessageAdapter chatAdapter;

    public AlertDialog.Builder dialogBuilder;
    public AlertDialog dialog;
    public LayoutInflater inflater;

    /**
     * Created in onCreate on the main thread, where it schedules DelayedRunnable.
     */
    public Handler handler;
    public ProgressDialog progressDialog;
    /**
     * Empty-state TextView, shown in place of messageList while messages is empty.
     */
    public TextView emptyImageView;
    public ImageView fromFlagView;
    public ImageView toFlagView;

    /**
     * The side being spoken: 0 for the source mic (speak), 1 for the target mic (speak2). It is
     * handed to SpeechListener.
     */
    public int str;

    public String sourceText;
    /** The recognizer of the last mic tap; the next tap and onDestroy release it. */
    public SpeechRecognizer speechRecognizer;
    public String targetText;

    public RecyclerView messageList;
    public TextView fromLangView;
    public TextView toLangView;
    public int adCounter = 0;

    public String adUnitId = "";

    @Override
    public void onClick(View view) {
        LanguagePrefs sp = LanguagePrefs.instance;

        int id = view.getId();
        if (id == R.id.delete_all) {
            AlertDialog.Builder builder = new AlertDialog.Builder(VoiceChatActivity.this);
            builder.setTitle("Do you want to clear translation ?").setCancelable(false).setPositiveButton("Yes", new ClearDialogListener(this, 3)).setNegativeButton("No", new DismissListener(1));
            // show() returns at once, so the visibility check below uses the list as it is now,
            // before the user answers Yes or No.
            builder.create().show();

            if (messages.size() == 0) {
                emptyImageView.setVisibility(View.VISIBLE);
                messageList.setVisibility(View.GONE);
                return;
            }
            emptyImageView.setVisibility(View.GONE);
            messageList.setVisibility(View.VISIBLE);
            return;
        } else if (id == R.id.speak) {

            // str is set before the listener is built, so SpeechListener receives 0 for the source
            // side.
            str = 0;
            // The previous recognizer is destroyed first so that only one stays bound; otherwise
            // each tap would leave an earlier recognizer alive.
            if (speechRecognizer != null) {
                speechRecognizer.destroy();
            }
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // The tag comes from "speakLangCodeFrom", e.g. "en" after the defaults written in
            // onCreate, and is also passed as the only additional language.
            speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                    sp.getString(this, "speakLangCodeFrom")
            );
            speechRecognizerIntent.putExtra("android.speech.extra.EXTRA_ADDITIONAL_LANGUAGES",
                    new String[]{
                            sp.getString(this, "speakLangCodeFrom")
                    }
            );
            // Up to five candidate transcriptions are requested from the recognizer.
            speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
            speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, this.getPackageName());
            speechRecognizer.startListening(speechRecognizerIntent);
            // The listener is attached right after startListening and carries the side index.
            speechRecognizer.setRecognitionListener(new SpeechListener(this, str));
        } else if (id == R.id.speak2) {
            this.str = 1;
            if (speechRecognizer != null) {
                speechRecognizer.destroy();
            }
            // Same flow as the source mic, but built on the application context and using the
            // "speakLangCodeTo" tag. speechRecognizer2 and the field point to one recognizer, so
            // the next tap and onDestroy still release it.
            SpeechRecognizer speechRecognizer2 = speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getApplicationContext());
            Intent speechRecognizerIntent2 = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            speechRecognizerIntent2.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            speechRecognizerIntent2.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                    sp.getString(this, "speakLangCodeTo")
            );
            speechRecognizerIntent2.putExtra("android.speech.extra.EXTRA_ADDITIONAL_LANGUAGES",
                    new String[]{
                            sp.getString(this, "speakLangCodeTo")
                    }
            );

            speechRecognizerIntent2.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
            speechRecognizerIntent2.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
            speechRecognizer2.startListening(speechRecognizerIntent2);
            speechRecognizer2.setRecognitionListener(new SpeechListener(this, this.str));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_voice_chat);

        AdsHelper.getInstance().loadBanner(this);

        emptyImageView = (TextView) findViewById(R.id.text_empty);
        FlagStore.setupHeader(this, "Chat Translation", true);

        ImageView backBtn = (ImageView) findViewById(R.id.back_view);
        final ImageView deleteAll = (ImageView) findViewById(R.id.delete_all);

        handler = new Handler();

        new Dialog(this);

        // DelayedRunnable is posted to run 8000 ms, that is 8 seconds, after creation.
        handler.postDelayed(new DelayedRunnable(this, 14), 8000);

        // The back control and the two language pickers go to ChatClickListener with indexes 0, 1
        // and 2; the delete and mic controls go to this activity's onClick.
        backBtn.setOnClickListener(new ChatClickListener(this, 0));
        this.messageList = (RecyclerView) findViewById(R.id.reyclerview_message_list);
        deleteAll.setOnClickListener(this);

        LinearLayout l1 = findViewById(R.id.lang1);
        LinearLayout l2 = findViewById(R.id.lang2);

        ImageView speakBtn = (ImageView) findViewById(R.id.speak);
        ImageView micSpeak = (ImageView) findViewById(R.id.speak2);
        speakBtn.setOnClickListener(this);
        micSpeak.setOnClickListener(this);

        fromLangView = (TextView) findViewById(R.id.fspinner);
        toLangView = (TextView) findViewById(R.id.fspinner2);
        fromFlagView = findViewById(R.id.iv_from_flag);
        toFlagView = findViewById(R.id.iv_to_flag);
        LanguagePrefs sp = LanguagePrefs.instance;

        fromLangView.setText(sp.getString(this, "translateFrom"));
        // A stored "Auto Detect" is displayed as English; only the label changes, the stored
        // "translateFrom" value is left as is.
        if (TextUtils.equals(this.fromLangView.getText(), "Auto Detect")) {
            this.fromLangView.setText("English");
        }
        toLangView.setText(sp.getString(this, "translateTo"));

        fromLangView.setSelected(true);
        toLangView.setSelected(true);

        // "0000" means no flag bitmap has been stored yet, so store the defaults
        if (sp.getString(this, "flagLangFrom").equals("0000")) {
            // The default source side writes "en", "en" and "English" into its three language keys
            // and saves the English flag through FlagStore.
            Bitmap flagBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flag_english);

            sp.putString(this, "speakLangCodeFrom", "en");
            sp.putString(this, "sptrCodeFrom", "en");
            sp.putString(this, "translateFrom", "English");
            FlagStore.saveFlag(flagBitmap, this, "flagLangFrom");
            fromFlagView.setImageResource(R.drawable.flag_english);
        } else {
            fromFlagView.setImageBitmap(FlagStore.loadFlag(this, "flagLangFrom"));
        }

        if (sp.getString(this, "flagLangTo").equals("0000")) {
            // The default target side only saves the bengali_india flag; its language keys are
            // left as they are.
            Bitmap flagBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bengali_india);
            FlagStore.saveFlag(flagBitmap, this, "flagLangTo");
            toFlagView.setImageResource(R.drawable.bengali_india);
        } else {
            toFlagView.setImageBitmap(FlagStore.loadFlag(this, "flagLangTo"));
        }

        final List languageDataList = new ArrayList<>();

        // The list holds one entry per name in LanguageData.names, in array order.
        Collections.addAll(languageDataList, LanguageData.names);

        ArrayAdapter dataAdapter = new ArrayAdapter<>(
                getApplicationContext(),
                R.layout.spinner_display,
                languageDataList
        );
        dataAdapter.setDropDownViewResource(R.layout.spinner_drop_down);

        findViewById(R.id.l_selectFromLang).setOnClickListener(new ChatClickListener(this, 1));
        findViewById(R.id.l_selectToLang).setOnClickListener(new ChatClickListener(this, 2));

        dialogBuilder = new AlertDialog.Builder(this);
        inflater = getLayoutInflater();

        // messages is created empty here, so the size check below shows the empty-state text
        // whenever the activity is created.
        this.messages = new ArrayList();
        messages.clear();

        this.messageList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        this.messageList.setItemAnimator(new DefaultAnimator());
        this.chatAdapter = new ChatMessageAdapter(this.messages);
        this.messageList.setAdapter(this.chatAdapter);

        if (messages.size() == 0) {
            emptyImageView.setVisibility(View.VISIBLE);
            messageList.setVisibility(View.GONE);
            return;
        }

        emptyImageView.setVisibility(View.GONE);
        messageList.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Every interval-th start loads an interstitial ad and resets the counter
        adCounter = AdCounter.getCount(getApplicationContext());
        int interval = AdCounter.getInterval(getApplicationContext());
        // interval must be nonzero, since % by zero throws ArithmeticException; e.g. with interval
        // 4, successive starts read 4 (loads, leaves 1), then 1, 2 and 3, and the next reads 4 and
        // loads again.
        if (adCounter % interval == 0) {
            adCounter = 0;
            AdCounter.putCount(1, getApplicationContext(), "showAds");
            adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
            AdsHelper.getInstance().loadInterstitial(VoiceChatActivity.this, adUnitId);
        }
        adCounter++;
        AdCounter.putCount(adCounter, getApplicationContext(), "showAds");
        // adUnitId stays set on this instance after its first assignment, so every later start of
        // it calls showInterstitial.
        if (!adUnitId.equals(""))
            AdsHelper.getInstance().showInterstitial(this, new AdCallback(7));

    }

    @Override
    public final void onBackPressed() {
        // Closes the screen directly; the recognizer is not stopped here but is released in
        // onDestroy.
        finish();
    }

    @Override
    public final void onDestroy() {
        // Null means no mic was tapped during this activity's life, so there is nothing to
        // release.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        LanguagePrefs sp = LanguagePrefs.instance;

        // -1 is Activity.RESULT_OK. Request 1000 reloads the source label and flag from prefs and
        // 1001 reloads the target; any other code, or a cancelled result, changes nothing.
        if (i == 1000 && i2 == -1) {
            fromLangView.setText(sp.getString(this, "translateFrom"));
            fromFlagView.setImageBitmap(FlagStore.loadFlag(this, "flagLangFrom"));
        } else if (i == 1001 && i2 == -1) {
            toLangView.setText(sp.getString(this, "translateTo"));
            toFlagView.setImageBitmap(FlagStore.loadFlag(this, "flagLangTo"));
        }
    }
}
