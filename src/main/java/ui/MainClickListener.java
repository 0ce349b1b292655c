/*
 * Routes taps on the main screen by kind. Kinds 0 and 1 count the tap and then either start the
 * translator or voice chat screen directly or hand off to the interstitial ad flow. Kind 2 and the
 * default delegate to MainActivity methods, kind 3 opens a system image picker, and kind 5 opens
 * the history screen. The counter is handed to AdCounter.putCount under the "showAds" key before
 * any navigation is chosen.
 */
package ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.AdsHelper;

import callbacks.AdCallback;

import com.renlalio.imagetotext.Activity.HistoryActivity;
import com.renlalio.imagetotext.Activity.MainActivity;
import com.renlalio.imagetotext.Activity.TranslatorActivity;
import com.renlalio.imagetotext.Activity.VoiceChatActivity;


import common.AdCounter;

public final class MainClickListener implements View.OnClickListener {

   public final int kind;

   public final MainActivity activity;

   public MainClickListener(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(kind){
         case 0:{
            MainActivity mainActivity = this.activity;
            // The field is incremented in memory first and then passed to putCount, so the value
            // saved for this tap already includes it.
            mainActivity.adCounter++;
            Context context = mainActivity.getApplicationContext();
            AdCounter.putCount(mainActivity.adCounter, context, "showAds");
            // An empty ad unit id opens the screen at once. Otherwise only the callback is passed to
            // the ad manager, and no screen starts here.
            if(!mainActivity.adUnitId.equals("")) {
               AdsHelper adManager = AdsHelper.getInstance();
               // The translator branch uses code 11 and the voice chat branch uses code 10;
               // AdCallback receives this listener along with the code.
               AdCallback callback = new AdCallback(this, 11);
               adManager.showInterstitial(mainActivity, callback);
            } else {
               mainActivity.startActivity(new Intent(mainActivity, TranslatorActivity.class));
            }
            break;
         }
         case 1:{
            MainActivity mainActivity = this.activity;
            mainActivity.adCounter++;
            Context context = mainActivity.getApplicationContext();
            AdCounter.putCount(mainActivity.adCounter, context, "showAds");
            if(!mainActivity.adUnitId.equals("")) {
               AdsHelper adManager = AdsHelper.getInstance();
               AdCallback callback = new AdCallback(this, 10);
               adManager.showInterstitial(mainActivity, callback);
            } else {
               mainActivity.startActivity(new Intent(mainActivity, VoiceChatActivity.class));
            }
            break;
         }
         case 2:{
            this.activity.openLiveTranslation(view);
            break;
         }
         case 3:{
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            Intent chooser = Intent.createChooser(intent, "Select Picture");
            // Request code 101 lets MainActivity's result handler pick out the chosen image; the
            // chooser titled "Select Picture" offers apps that can return any image type.
            this.activity.startActivityForResult(chooser, 101);
            break;
         }
         case 5:{
            this.activity.startActivity(new Intent(this.activity, HistoryActivity.class));
            break;
         }
         default:{
            // Covers kind 4 and any unlisted kind, including negatives.
            this.activity.openTranslator(view);
            break;
         }
      }
   }
}
