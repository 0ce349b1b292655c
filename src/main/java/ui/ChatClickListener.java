package ui;

import android.content.Intent;
import android.view.View;

import com.renlalio.imagetotext.Activity.SelectLanguageActivity;
import com.renlalio.imagetotext.Activity.VoiceChatActivity;

import common.FlagStore;

/**
 * Clicks of the voice chat: kind 0 goes back, 1 and 2 open the picker for the source (1000) and
 * the target (1001) side. Speech needs a real language, so the source list leaves out entry 0.
 */
public final class ChatClickListener implements View.OnClickListener {
   public final VoiceChatActivity activity;
   public final int kind;

   public ChatClickListener(VoiceChatActivity activity, int kind) {
      this.activity = activity;
      this.kind = kind;
   }

   @Override
   public final void onClick(View view) {
      if (kind == 0) {
         activity.onBackPressed();
         return;
      }
      int side = kind == 1 ? 1000 : 1001;
      FlagStore.removeFirstFlag = kind == 1;
      Intent intent = new Intent(activity, SelectLanguageActivity.class);
      intent.putExtra("openFrom", side);
      activity.startActivityForResult(intent, side);
   }
}
