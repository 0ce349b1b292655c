/*
 * Passes the text-to-speech engine's init status straight to TranslatorResultActivity.onInit, so
 * the activity handles success or failure itself.
 */
package ui;

import android.speech.tts.TextToSpeech;

import com.renlalio.imagetotext.Activity.TranslatorResultActivity;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

   public final TranslatorResultActivity activity;

   public TtsInitListener(TranslatorResultActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onInit(int status) {
      this.activity.onInit(status);
   }
}
