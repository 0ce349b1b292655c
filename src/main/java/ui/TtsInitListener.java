package ui;

import android.speech.tts.TextToSpeech;

import com.renlalio.imagetotext.Activity.TranslatorResultActivity;

/** Hands the result screen's TextToSpeech start-up status to the screen. */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    private final TranslatorResultActivity activity;

    public TtsInitListener(TranslatorResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        activity.onInit(status);
    }
}
