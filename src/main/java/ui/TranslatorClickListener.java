/*
 * Handles the translator screen's controls by kind: voice input, picking either language, swapping
 * the two, starting a translation and clearing the input. Language choices live in LanguagePrefs
 * under paired From/To keys, and the flag images live in FlagStore. The swap and translate
 * branches read these keys. A translation runs as a TranslateTask of kind 0, whose onPostExecute
 * dismisses the progress dialog created here.
 */
package ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.renlalio.imagetotext.Activity.SelectLanguageActivity;
import com.renlalio.imagetotext.Activity.TranslatorActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import prefs.LanguagePrefs;

import common.FlagStore;

public final class TranslatorClickListener implements View.OnClickListener {

   public final int kind;

   public final TranslatorActivity activity;

   public TranslatorClickListener(TranslatorActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(kind){
         case 0:{
            TranslatorActivity translator = this.activity;
            // Voice input needs a concrete source language, so the "Auto Detect" label blocks it;
            // the check uses the label text on screen, not a stored code.
            if(TextUtils.equals(translator.fromLangView.getText(), "Auto Detect")) {
               Toast.makeText(translator, "Speech Recognizer Not Use In Auto Detect", Toast.LENGTH_SHORT).show();
            } else {
               // Loaded before startVoiceRecognition, so the field holds the current source speech
               // code when recognition starts.
               translator.fromLangCode = LanguagePrefs.instance.getString(translator, "speakLangCodeFrom");
               translator.startVoiceRecognition();
            }
            break;
         }
         case 1:{
            TranslatorActivity translator = this.activity;
            Intent intent = new Intent(translator, SelectLanguageActivity.class);
            // The same number goes into the extra and the request code; 1000 and 1001 mark the two
            // sides, so both the picker (through openFrom) and the result handler (through the
            // request code) can tell them apart.
            intent.putExtra("openFrom", 1000);
            translator.startActivityForResult(intent, 1000);
            break;
         }
         case 2:{
            TranslatorActivity translator = this.activity;
            Intent intent = new Intent(translator, SelectLanguageActivity.class);
            intent.putExtra("openFrom", 1001);
            translator.startActivityForResult(intent, 1001);
            break;
         }
         case 3:{
            // Swaps the source and target languages, including their stored flags.
            TranslatorActivity translator = this.activity;
            if(!TextUtils.equals(translator.fromLangView.getText(), "Auto Detect")) {
               LanguagePrefs prefs = LanguagePrefs.instance;
               // All eight values for both sides are read before any write, because the writes
               // below overwrite the From keys.
               String speakCodeTo = prefs.getString(translator, "speakLangCodeTo");
               String translateCodeTo = prefs.getString(translator, "sptrCodeTo");
               String languageTo = prefs.getString(translator, "translateTo");
               Bitmap flagTo = FlagStore.loadFlag(translator, "flagLangTo");
               String speakCodeFrom = prefs.getString(translator, "speakLangCodeFrom");
               String translateCodeFrom = prefs.getString(translator, "sptrCodeFrom");
               String languageFrom = prefs.getString(translator, "translateFrom");
               Bitmap flagFrom = FlagStore.loadFlag(translator, "flagLangFrom");
               prefs.putString(translator, "speakLangCodeFrom", speakCodeTo);
               prefs.putString(translator, "sptrCodeFrom", translateCodeTo);
               prefs.putString(translator, "translateFrom", languageTo);
               // The From flag is overwritten only when a "flagLangFrom" preference string is
               // non-empty and a To flag was loaded; the To flag is saved without such a check.
               if(!prefs.getString(translator, "flagLangFrom").isEmpty() && flagTo != null) {
                  FlagStore.saveFlag(flagTo, translator, "flagLangFrom");
               }

               prefs.putString(translator, "speakLangCodeTo", speakCodeFrom);
               prefs.putString(translator, "sptrCodeTo", translateCodeFrom);
               prefs.putString(translator, "translateTo", languageFrom);
               FlagStore.saveFlag(flagFrom, translator, "flagLangTo");
               String fromText = String.valueOf(translator.fromLangView.getText());
               String toText = String.valueOf(translator.toLangView.getText());
               // The labels and flag images are also swapped directly on screen, so English to
               // French becomes French to English without reloading.
               translator.fromLangView.setText(toText);
               translator.toLangView.setText(fromText);
               translator.toFlagView.setImageBitmap(flagFrom);
               translator.fromFlagView.setImageBitmap(flagTo);
            } else {
               Toast.makeText(translator, "Can't Swipe Language In Auto Detect", Toast.LENGTH_LONG).show();
            }
            break;
         }
         case 4:{
            TranslatorActivity translator = this.activity;
            if(translator.queryEditText.length() > 0) {
               InputMethodManager inputManager = (InputMethodManager)translator.getSystemService(Context.INPUT_METHOD_SERVICE);
               View focusView = translator.getCurrentFocus();
               View tokenView;
               if(focusView == null) {
                  // With no focused view, a fresh View supplies the window token for hiding the
                  // keyboard.
                  tokenView = new View(translator);
               } else {
                  tokenView = focusView;
               }

               inputManager.hideSoftInputFromWindow(tokenView.getWindowToken(), 0);
               translator.progressDialog = new ProgressDialog(translator);
               translator.progressDialog.setMessage("Translating");
               // Style 0 is the spinner style; the dialog cannot be cancelled, so it stays until
               // TranslateTask dismisses it in onPostExecute.
               translator.progressDialog.setProgressStyle(0);
               translator.progressDialog.setCancelable(false);
               translator.progressDialog.show();

               try {
                  // Encoded as UTF-8 form data, so "good morning" becomes good+morning and spaces
                  // and symbols survive in the q parameter.
                  String query = URLEncoder.encode(translator.queryEditText.getText().toString().trim(), "UTF-8");
                  AsyncTask task = new TranslateTask(translator, 0);
                  LanguagePrefs prefs = LanguagePrefs.instance;
                  String sourceCode;
                  // A stored source code of a single space means no fixed source; detectLanguage
                  // then runs on the trimmed text, and whatever selectedText holds afterwards
                  // becomes the sl value.
                  if(!TextUtils.equals(prefs.getString(translator, "sptrCodeFrom"), " ")) {
                     sourceCode = prefs.getString(translator, "sptrCodeFrom");
                  } else {
                     translator.detectLanguage(translator.queryEditText.getText().toString().trim());
                     sourceCode = translator.selectedText;
                  }

                  Log.e("bjgdiad", "---rr sptCode " + sourceCode);
                  // The host comes from the translate.url system property, with the public
                  // endpoint as fallback; sl is the source code, tl the stored sptrCodeTo and q
                  // the encoded text. The task starts before the logging below.
                  task.execute(new String[]{System.getProperty("translate.url", "https://translate.googleapis.com") + "/translate_a/single?client=gtx&sl="
                        + sourceCode + "&tl=" + prefs.getString(translator, "sptrCodeTo") + "&dt=t&ie=UTF-8&oe=UTF-8&q=" + query});
                  // LanguageData.codes must hold at least two entries, or these index reads throw
                  // outside the encoding catch.
                  String[] codes = LanguageData.codes;
                  Log.e("bjgdiad", "--===== S2 " + codes[1]);
                  Log.e("bjgdiad", "--===== S1 " + codes[0]);
                  // This log always shows the default host, even when translate.url overrides it.
                  Log.e("bjgdiad", "https://translate.googleapis.com/translate_a/single?client=gtx&sl=" + sourceCode + "&tl="
                        + prefs.getString(translator, "sptrCodeTo") + "&dt=t&ie=UTF-8&oe=UTF-8&q=" + query);
               } catch (UnsupportedEncodingException e) {
                  e.printStackTrace();
               }
            } else {
               Toast.makeText(translator.getApplicationContext(), translator.hintText, Toast.LENGTH_SHORT).show();
            }
            break;
         }
         default:{
            TranslatorActivity translator = this.activity;
            if(TextUtils.isEmpty(translator.queryEditText.getText())) {
               Toast.makeText(translator, "Please Enter Text First", Toast.LENGTH_SHORT).show();
            } else {
               translator.queryEditText.setText("");
            }
            break;
         }
      }
   }
}
