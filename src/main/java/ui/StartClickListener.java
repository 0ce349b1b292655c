/*
 * Handles the start screen's buttons. Kind 0 counts the tap and then either opens MainActivity or
 * passes control to the interstitial ad flow. Kind 1 opens the app's store listing, and any other
 * kind opens the privacy policy screen.
 */
package ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.AdsHelper;

import com.renlalio.imagetotext.Activity.MainActivity;
import com.renlalio.imagetotext.Activity.PrivacyPolicyActivity;
import com.renlalio.imagetotext.Activity.StartActivity;

import callbacks.AdCallback;

import common.AdCounter;

public final class StartClickListener implements View.OnClickListener {

   public final int kind;

   public final StartActivity activity;

   public StartClickListener(StartActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(kind){
         case 0:{
            StartActivity startActivity = this.activity;
            // Incremented before it is saved under "showAds", the same key that MainClickListener
            // passes to AdCounter.putCount.
            startActivity.counter++;
            Context context = startActivity.getApplicationContext();
            AdCounter.putCount(startActivity.counter, context, "showAds");
            // An empty ad unit id opens MainActivity at once. Otherwise AdCallback goes to
            // the ad manager and nothing starts here.
            if(!startActivity.id.equals("")) {
               AdsHelper adManager = AdsHelper.getInstance();
               // This AdCallback is built from the listener alone, without the numeric code that
               // the main screen's listener passes.
               AdCallback callback = new AdCallback(this);
               adManager.showInterstitial(startActivity, callback);
            } else {
               startActivity.startActivity(new Intent(startActivity, MainActivity.class));
            }
            break;
         }
         case 1:{
            Context context = this.activity;

            try {
               // The query parameter is this app's own package name from getPackageName, so the
               // VIEW intent targets this app's listing.
               Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
               context.startActivity(new Intent("android.intent.action.VIEW", uri));
            } catch (ActivityNotFoundException e) {
               Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
               context.startActivity(new Intent("android.intent.action.VIEW", uri));
            }
            break;
         }
         default:{
            // Any kind other than 0 and 1, including negatives, lands here.
            Context context = this.activity;
            context.startActivity(new Intent(context, PrivacyPolicyActivity.class));
            break;
         }
      }
   }
}
