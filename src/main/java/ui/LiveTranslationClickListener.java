/*
 * Handles two buttons on the live translation screen: kind 0 restarts scanning, and any non-zero
 * kind sends the recognized text to the translator screen.
 */
package ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.renlalio.imagetotext.Activity.LiveTranslationActivity;
import com.renlalio.imagetotext.Activity.TranslatorActivity;

import tasks.DeferredAction;

public final class LiveTranslationClickListener implements View.OnClickListener {

   public final int kind;

   public final LiveTranslationActivity activity;

   public LiveTranslationClickListener(LiveTranslationActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(kind){
         case 0:{
            LiveTranslationActivity liveActivity = this.activity;
            liveActivity.detectedText.setText(" ");
            liveActivity.recognizedText = null;
            liveActivity.presenter.reset();
            liveActivity.scanButton.setVisibility(View.INVISIBLE);
            liveActivity.presenter.listener = liveActivity;
            // Runs DeferredAction code 12 after a 3000 ms delay on a Handler bound to the clicking
            // thread's looper.
            new Handler().postDelayed(new DeferredAction(this, 12), 3000L);
            break;
         }
         default:{
            LiveTranslationActivity liveActivity = this.activity;
            Intent intent = new Intent(liveActivity, TranslatorActivity.class);
            // The extra is set before recognizedText is nulled, so the intent still carries the
            // text; a null value is passed along as it is.
            intent.putExtra("text", liveActivity.recognizedText);
            liveActivity.recognizedText = null;
            liveActivity.startActivity(intent);
            break;
         }
      }
   }
}
