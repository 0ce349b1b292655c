package ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.n_2;

import callbacks.AdCallback;

import com.renlalio.imagetotext.Activity.MainActivity;
import com.renlalio.imagetotext.Activity.TranslatorActivity;
import com.renlalio.imagetotext.Activity.VoiceChatActivity;

import listeners.AdCloseListener;

import storage.AdCounter;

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
            // Every tap counts toward the ad counter, and the counter is saved under "showAds"
            // before deciding whether to show an ad.
            mainActivity.adCounter++;
            Context context = mainActivity.getApplicationContext();
            AdCounter.save(mainActivity.adCounter, context, "showAds");
            // An empty ad unit id opens the screen at once. Otherwise only the callback given to h
            // is passed on, and no screen starts here.
            if(!mainActivity.adUnitId.equals("")) {
               n_2 adManager = n_2.b();
               AdCallback callback = new AdCallback(this, 11);
               adManager.h(mainActivity, callback);
            } else {
               mainActivity.startActivity(new Intent(mainActivity, TranslatorActivity.class));
            }
            break;
         }
         case 1:{
            MainActivity mainActivity = this.activity;
            mainActivity.adCounter++;
            Context context = mainActivity.getApplicationContext();
            AdCounter.save(mainActivity.adCounter, context, "showAds");
            if(!mainActivity.adUnitId.equals("")) {
               n_2 adManager = n_2.b();
               AdCloseListener callback = new AdCloseListener(this, 10);
               adManager.h(mainActivity, callback);
            } else {
               mainActivity.startActivity(new Intent(mainActivity, VoiceChatActivity.class));
            }
            break;
         }
         case 2:{
            this.activity._lambda$onCreate$3(view);
            break;
         }
         case 3:{
            // Accepts any image MIME type. The chooser lets the user pick which app supplies it.
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            Intent chooser = Intent.createChooser(intent, "Select Picture");
            // The picked image comes back through onActivityResult with request code 101.
            this.activity.startActivityForResult(chooser, 101);
            break;
         }
         default:{
            this.activity._lambda$onCreate$6(view);
            break;
         }
      }
   }
}
