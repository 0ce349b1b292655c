/*
 * Forwards each click to CropActivity.onClick with the clicked view, so the activity tells buttons
 * apart by the view; both kind branches make the same call.
 */
package ui;

import android.view.View;

import com.renlalio.imagetotext.Activity.CropActivity;

public final class CropClickListener implements View.OnClickListener {

   public final int kind;

   public final CropActivity activity;

   public CropClickListener(CropActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(kind){
         case 0:{
            this.activity.onClick(view);
            break;
         }
         default:{
            this.activity.onClick(view);
            break;
         }
      }
   }
}
