/*
 * Forwards each click to SelectLanguageActivity.onClick with the clicked view; both branches make
 * the same call, so kind does not change the result.
 */
package ui;

import android.view.View;

import com.renlalio.imagetotext.Activity.SelectLanguageActivity;

public final class SelectLanguageClickListener implements View.OnClickListener {

   /**
    * Read only by the switch, whose branches act the same.
    */
   public final int kind;

   public final SelectLanguageActivity activity;

   public SelectLanguageClickListener(SelectLanguageActivity activity, int kind) {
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
