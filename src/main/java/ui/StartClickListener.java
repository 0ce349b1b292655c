package ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.n_2;

import com.renlalio.imagetotext.Activity.MainActivity;
import com.renlalio.imagetotext.Activity.PrivacyPolicyActivity;
import com.renlalio.imagetotext.Activity.StartActivity;

import startup.StartAdCallback;

import storage.AdCounter;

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
            // Increment and save the ad counter before the ad decision, as on the main screen.
            startActivity.adCounter++;
            Context context = startActivity.getApplicationContext();
            AdCounter.save(startActivity.adCounter, context, "showAds");
            // An empty ad unit id opens MainActivity at once. Otherwise StartAdCallback goes to
            // the ad manager and nothing starts here.
            if(!startActivity.adUnitId.equals("")) {
               n_2 adManager = n_2.b();
               StartAdCallback callback = new StartAdCallback(this);
               adManager.h(startActivity, callback);
            } else {
               startActivity.startActivity(new Intent(startActivity, MainActivity.class));
            }
            break;
         }
         case 1:{
            // Opens this app's store page, built from its package name, with an ACTION_VIEW
            // intent.
            Context context = this.activity;

            try {
               Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
               context.startActivity(new Intent("android.intent.action.VIEW", uri));
            } catch (ActivityNotFoundException e) {
               Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
               context.startActivity(new Intent("android.intent.action.VIEW", uri));
            }
            break;
         }
         default:{
            // Any other kind opens the privacy policy screen.
            Context context = this.activity;
            context.startActivity(new Intent(context, PrivacyPolicyActivity.class));
            break;
         }
      }
   }
}
