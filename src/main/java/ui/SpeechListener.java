/*
 * Acts only in onResults; every other recognition callback is empty. For the voice chat it reads
 * both language codes from LanguagePrefs and stores the heard text on the speaking side. It then
 * shows a progress dialog the user cannot cancel and starts a TranslateTask with the request
 * address.
 */
package ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import com.renlalio.imagetotext.Activity.TranslatorActivity;
import com.renlalio.imagetotext.Activity.VoiceChatActivity;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import prefs.LanguagePrefs;

/**
 * Takes the best recognition result. Kind 2 puts it into the translator's input box. Kinds 0
 * (source mic) and 1 (target mic) of the voice chat keep it as that side's text and translate it
 * into the other side's language.
 */
public final class SpeechListener implements RecognitionListener {
   public final Object target;
   public final int kind;

   public SpeechListener(Object target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public final void onResults(Bundle results) {
      ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
      // A null or empty result list is ignored, so nothing is stored, shown or translated.
      if (texts == null || texts.isEmpty()) {
         return;
      }
      // The recognizer orders its matches by confidence, so index 0 is the best one.
      String text = texts.get(0);
      if (kind == 2) {
         ((TranslatorActivity) target).queryEditText.setText(text);
         return;
      }
      VoiceChatActivity chat = (VoiceChatActivity) target;
      LanguagePrefs prefs = LanguagePrefs.instance;
      // For kind 0 the request goes from the source code to the target code; for kind 1 the keys
      // swap. For example, source en and target fr give sl=fr and tl=en when the target side
      // speaks.
      String from = prefs.getString(chat, kind == 0 ? "sptrCodeFrom" : "sptrCodeTo");
      String to = prefs.getString(chat, kind == 0 ? "sptrCodeTo" : "sptrCodeFrom");
      if (kind == 0) {
         chat.sourceText = text;
      } else {
         chat.targetText = text;
      }
      // The dialog is kept on the activity so other code holding it, such as DelayedRunnable, can
      // dismiss it later.
      chat.progressDialog = new ProgressDialog(chat);
      chat.progressDialog.setMessage("Translating");
      chat.progressDialog.setCancelable(false);
      chat.progressDialog.show();
      // The base address can be replaced through the translate.url system property. Only the
      // spoken text is URL-encoded as UTF-8; the language codes are inserted as stored.
      new TranslateTask(chat, 1).execute(new String[]{System.getProperty("translate.url", "https://translate.googleapis.com")
            + "/translate_a/single?client=gtx&sl=" + from + "&tl=" + to + "&dt=t&ie=UTF-8&oe=UTF-8&q=" + URLEncoder.encode(text, StandardCharsets.UTF_8)});
   }

   @Override
   public final void onReadyForSpeech(Bundle params) {
   }

   @Override
   public final void onBeginningOfSpeech() {
   }

   @Override
   public final void onRmsChanged(float rmsdB) {
   }

   @Override
   public final void onBufferReceived(byte[] buffer) {
   }

   @Override
   public final void onEndOfSpeech() {
   }

   @Override
   public final void onError(int error) {
   }

   @Override
   public final void onPartialResults(Bundle partialResults) {
   }

   @Override
   public final void onEvent(int eventType, Bundle params) {
   }
}
