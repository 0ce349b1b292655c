/*
 * Translation screen: it shows the saved source and target languages with their flags, takes text
 * from the intent or from speech recognition, and wires its views to TranslatorClickListener
 * indices 0 to 5. detectLanguage builds an ML Kit language identifier, logs its creation, and
 * queues identification of a text whose result arrives on the main thread. A TextToSpeech engine
 * is made in onCreate, shut down in onPause and rebuilt in onResume, and onInit sets its language
 * from fromLangCode. onStart shares the AdCounter count with the other screens, and
 * onActivityResult refreshes a side after a language is picked.
 */
package com.renlalio.imagetotext.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.AdsHelper;
import com.google.mlkit.nl.languageid.internal.ConfigBuilder;

import gmstasks.MainThreadExecutor;
import gmstasks.TaskExecutorHolder;
import gmstasks.TaskImpl;
import gmstasks.TaskSource;

import mlcommon.BackgroundExecutor;
import mlcommon.CancellationForwarder;
import mlcommon.MlContext;
import mlcommon.QueuedTask;

import com.google.android.gms.internal.clearcut.EventSupplier;
import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl;
import com.renlalio.imagetotext.R;

import logging.LogEventTask;

import base.BaseActivity;

import languageid.IdentifyCallable;
import languageid.LanguageIdModel;
import languageid.LanguageIdentifierFactory;

import events.LogEventBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import prefs.LanguageHelper;
import prefs.LanguagePrefs;

import common.AdCounter;
import common.EventLogger;
import common.EventName;
import common.FlagStore;
import common.LanguageIdDetails;

import validation.Checks;
import gmscommon.VersionLookup;

import cancellation.TokenHolder;

import failures.FailureLogger;

import callbacks.AdCallback;

import ui.LanguageData;
import ui.SpeechListener;
import ui.TranslatorClickListener;
import app.ui.util.TaggedHolder;

public class TranslatorActivity extends BaseActivity implements TextToSpeech.OnInitListener {

    public static final int defaultValue = 0;
    public LinearLayout toLangLayout, fromLangLayout;
    public LayoutInflater layoutInflater;
    public AlertDialog.Builder alertDialogBuilder;
    public AlertDialog alertDialog;
    public ImageView btnListen, fromFlagView, toFlagView;
    public ProgressDialog progressDialog;
    public EditText queryEditText;
    public TextView fromLangView, toLangView;
    public TextToSpeech textToSpeech;
    public String idd = "";
    public int counter = 0;
    public String selectedText;
    /**
     * BCP 47 tag: fromLangCode sets the recognizer language and the speech engine locale; both
     * fields start as en-IN.
     */
    public String fromLangCode = "en-IN";
    public String toLangCode = "en-IN";
    public int initStatus;
    /** Set when onPause has shut the engine down, so that onResume makes a new one. */
    public boolean ttsShutDown;
    /**
     * Kept so the previous recognizer can be destroyed before a new one is made, and again in
     * onDestroy.
     */
    public SpeechRecognizer speechRecognizer;
    public LanguageHelper languageHelper;
    public String hintText;

    public TranslatorActivity() {
        new Handler();
    }

    /**
     * Builds an identifier from the factory's model, logger and executor, then runs its identify
     * steps inline. The creation event is logged on a background executor, using the logger's
     * version task result when that task has succeeded, and a lookup by library name otherwise.
     */
    public final void detectLanguage(String obj) {
        LanguageIdentifierFactory factory = (LanguageIdentifierFactory) MlContext.getInstance().get(LanguageIdentifierFactory.class);
        LanguageIdModel model = factory.model;
        Executor executor = (Executor) factory.executorSelector.provider.get();
        EventLogger logger = factory.logger;
        LanguageIdentifierImpl identifier = new LanguageIdentifierImpl(model, logger, executor);

        // Log the creation of the on-device identifier
        LogEventBuilder eventBuilder = new LogEventBuilder();
        eventBuilder.options = identifier.options;
        ConfigBuilder configBuilder = new ConfigBuilder(27, false);
        configBuilder.config = LanguageIdentifierImpl.createConfig();
        eventBuilder.details = new LanguageIdDetails(configBuilder);
        EventSupplier eventSupplier = new EventSupplier(eventBuilder, 1);
        EventName eventName = EventName.ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE;
        TaskImpl versionTask = logger.versionTask;
        String version = versionTask.isSuccessful() ? (String) versionTask.getResult() : VersionLookup.instance.versionOf(logger.libraryName);
        BackgroundExecutor.INSTANCE.execute(new LogEventTask(logger, eventSupplier, eventName, version));

        // The pending count is raised before the checks below. checkCondition(pendingCount > 0)
        // relies on this increment having happened.
        AtomicReference modelRef = identifier.modelRef;
        ((LanguageIdModel) modelRef.get()).pendingCount.incrementAndGet();

        // Queue the identification of the given text
        Checks.checkNotNull(obj, "Text can not be null");
        // Throws if the model reference is null, meaning the identifier was closed; needsLoad
        // tells the callable whether the model still has to be loaded.
        LanguageIdModel current = (LanguageIdModel) modelRef.get();
        Checks.checkArgument("LanguageIdentification has been closed", current != null);
        boolean needsLoad = !current.loaded.get();
        IdentifyCallable callable = new IdentifyCallable(identifier, current, obj, needsLoad);
        TokenHolder cancellationToken = (TokenHolder) identifier.cancellationSource.value;
        Checks.checkCondition(current.pendingCount.get() > 0);
        TaskImpl identifyTask;
        // If the identifier's cancellation task is already complete, nothing is queued and the
        // returned task is cancelled.
        if (((TaskImpl) cancellationToken.value).isComplete()) {
            // Already cancelled: hand back a cancelled task
            identifyTask = new TaskImpl();
            identifyTask.markCanceled();
        } else {
            // Each request gets its own cancellation holder and task source. The queued task and
            // the forwarder both receive the identifier's token and this request's holder, and
            // taskSource.task is the task the listeners attach to.
            TokenHolder taskCancellation = new TokenHolder(6);
            TokenHolder taskToken = (TokenHolder) taskCancellation.value;
            TaskSource taskSource = new TaskSource(taskToken);
            CancellationForwarder forwarder = new CancellationForwarder(executor, cancellationToken, taskCancellation, taskSource);
            QueuedTask queuedTask = new QueuedTask(current, cancellationToken, taskCancellation, callable, taskSource, 0);
            current.taskQueue.submit(queuedTask, forwarder);
            identifyTask = taskSource.task;
        }

        // Both listeners run on the main thread executor, so the success handler, a TaggedHolder
        // of this activity, runs where views can be touched.
        MainThreadExecutor mainThread = TaskExecutorHolder.mainThread;

        // After completion of identification language
        identifyTask.addOnSuccessListener(mainThread, new TaggedHolder(this, 12));

        // If language couldn't be identified
        identifyTask.addOnFailureListener(mainThread, new FailureLogger(7));
    }

    /**
     * Creates a fresh recognizer on each call and starts listening in fromLangCode, asking for up
     * to five free-form results; the results go to the SpeechListener built with this activity.
     */
    public final void startVoiceRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // The recognizer of an earlier request is released before a new one is made.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, fromLangCode);
        // The same code is passed as the only additional language.
        intent.putExtra("android.speech.extra.EXTRA_ADDITIONAL_LANGUAGES", new String[]{fromLangCode});
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, this.getPackageName());
        speechRecognizer.startListening(intent);

        speechRecognizer.setRecognitionListener(new SpeechListener(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translator);
        AdsHelper.getInstance();
        AdsHelper.loadBanner(this);
        languageHelper = new LanguageHelper(this);
        LanguageHelper.getDownloadedLanguages();
        // This activity is the OnInitListener, so onInit runs once the engine is ready.
        textToSpeech = new TextToSpeech(this, this);
        alertDialogBuilder = new AlertDialog.Builder(this);
        layoutInflater = this.getLayoutInflater();
        btnListen = (ImageView) findViewById(R.id.ivspeak);
        fromLangView = (TextView) findViewById(R.id.fspinner);
        fromLangView.setSelected(true);
        toLangView = (TextView) findViewById(R.id.sspinner);
        toLangView.setSelected(true);
        queryEditText = findViewById(R.id.querytext);
        toLangLayout = (LinearLayout) findViewById(R.id.l_selectToLang);
        fromLangLayout = (LinearLayout) findViewById(R.id.l_selectFromLang);

        fromFlagView = (ImageView) findViewById(R.id.iv_from_flag);
        toFlagView = (ImageView) findViewById(R.id.iv_to_flag);

        // "0000" under a flag key marks that no flag is saved; the source side then only displays
        // a bundled drawable.
        if (LanguagePrefs.instance.getString(this, "flagLangFrom").equals("0000")) {
            fromFlagView.setImageResource(R.drawable.flag_0);
        } else {
            fromFlagView.setImageBitmap(FlagStore.loadFlag(this, "flagLangFrom"));
        }
        // On the target side, the bundled default is also written through FlagStore.saveFlag under
        // flagLangTo before it is shown.
        if (LanguagePrefs.instance.getString(this, "flagLangTo").equals("0000")) {
            Bitmap flagBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bengali_india);
            FlagStore.saveFlag(flagBitmap, this, "flagLangTo");
            toFlagView.setImageResource(R.drawable.bengali_india);
        } else {
            toFlagView.setImageBitmap(FlagStore.loadFlag(this, "flagLangTo"));
        }

        hintText = "Enter Text";
        // One-shot flag from FlagStore: when it is set, it is cleared, the hint changes, the
        // recognition language comes from speakLangCodeFrom, and listening starts at once.
        if (FlagStore.speakRequested) {
            FlagStore.speakRequested = false;
            hintText = "No Text";
            fromLangCode = LanguagePrefs.instance.getString(this, "speakLangCodeFrom");
            startVoiceRecognition();
        }

        FlagStore.setupHeader(this, "Language Translate", false);

        btnListen.setOnClickListener(new TranslatorClickListener(this, 0));

        String[] language = LanguageData.names;
        ArrayList newfLanguages = new ArrayList();
        Collections.addAll(newfLanguages, language);
        ArrayList newLanguages = new ArrayList();
        Collections.addAll(newLanguages, language);
        newLanguages.remove(0);

        new ArrayAdapter(
                this.getApplicationContext(),
                R.layout.spinner_display,
                newfLanguages
        ).setDropDownViewResource(R.layout.spinner_drop_down);

        // The labels come from the same translateFrom and translateTo keys that onActivityResult
        // reads after a language is picked.
        fromLangView.setText(LanguagePrefs.instance.getString(this, "translateFrom"));
        toLangView.setText(LanguagePrefs.instance.getString(this, "translateTo"));

        fromLangLayout.setOnClickListener(new TranslatorClickListener(this, 1));

        toLangLayout.setOnClickListener(new TranslatorClickListener(this, 2));

        findViewById(R.id.imageView2).setOnClickListener(new TranslatorClickListener(this, 3));

        // Prefills the query with the intent's text extra, which getStringExtra returns as null
        // when it is absent.
        queryEditText.setText(getIntent().getStringExtra("text"));

        findViewById(R.id.translate).setOnClickListener(new TranslatorClickListener(this, 4));

        findViewById(R.id.clearall).setOnClickListener(new TranslatorClickListener(this, 5));
    }

    /**
     * Same counter rule as the language screen: a stored count that is a multiple of the interval
     * resets and loads an ad, then the count is incremented and stored. With interval 3, a stored
     * 3 writes 1 and a stored 2 writes 3. Once idd is set it stays set, so later starts of this
     * instance also call showInterstitial.
     */
    @Override
    public final void onStart() {
        super.onStart();
        counter = AdCounter.getCount(getApplicationContext());
        if(counter % AdCounter.getInterval(getApplicationContext())==0) {
            counter = 0;
            AdCounter.putCount(1, this.getApplicationContext(), "showAds");
            idd = "ca-app-pub-3940256099942544/1033173712";
            AdsHelper.getInstance().loadInterstitial(this, idd);
        }
        counter++;
        AdCounter.putCount(counter, this.getApplicationContext(), "showAds");
        if (!idd.equals("")) AdsHelper.getInstance().showInterstitial(this, new AdCallback(6));
    }

    /**
     * Request code 1000 refreshes the source label and flag, and 1001 the target, each only on
     * RESULT_OK. These are the keys SelectLanguageActivity shows when opened with openFrom 1000 or
     * any other value.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            fromLangView.setText(LanguagePrefs.instance.getString(this, "translateFrom"));
            fromFlagView.setImageBitmap(FlagStore.loadFlag(this, "flagLangFrom"));
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            toLangView.setText(LanguagePrefs.instance.getString(this, "translateTo"));
            toFlagView.setImageBitmap(FlagStore.loadFlag(this, "flagLangTo"));
        }
    }

    /**
     * Stops any speech in progress before finishing; textToSpeech must be non-null here.
     */
    @Override
    public final void onBackPressed() {
        if (textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        }
        finish();
    }

    /**
     * Releases the speech engine and the recognizer before the superclass teardown.
     */
    @Override
    public final void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        super.onDestroy();
    }

    /**
     * On SUCCESS the locale comes from fromLangCode, so en-IN gives English (India);
     * LANG_MISSING_DATA or LANG_NOT_SUPPORTED is reported as unsupported. The outcome is only
     * logged.
     */
    @Override
    public final void onInit(int status) {
        String res = "Initialization Failed!";
        if (status == TextToSpeech.SUCCESS) {
            int languageResult = textToSpeech.setLanguage(Locale.forLanguageTag(fromLangCode));
            res = (languageResult == TextToSpeech.LANG_MISSING_DATA || languageResult == TextToSpeech.LANG_NOT_SUPPORTED) ? "This Language is not supported" : "This Language is supported";
        }
        Log.e("TTS", res);
    }

    /**
     * The engine is shut down on every pause, and ttsShutDown records that.
     */
    @Override
    public final void onPause() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            ttsShutDown = true;
        }
        super.onPause();
    }

    /**
     * Makes a new engine only after onPause shut one down. The first onResume after onCreate finds
     * the flag false and keeps the engine from onCreate, and each rebuilt engine calls onInit
     * again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (ttsShutDown) {
            ttsShutDown = false;
            textToSpeech = new TextToSpeech(this, this);
        }
    }
}
