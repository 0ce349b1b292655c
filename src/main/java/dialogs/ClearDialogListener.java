/*
 * Handles the "Yes" answer: clears the activity's message list, tells the adapter, hides the list
 * behind the empty image and closes the dialog.
 */
package dialogs;

import android.content.DialogInterface;
import android.view.View;

import com.renlalio.imagetotext.Activity.VoiceChatActivity;

/** "Yes" to clearing the voice chat: empties the list and shows the empty text. */
public final class ClearDialogListener implements DialogInterface.OnClickListener {
    public final VoiceChatActivity activity;

    public ClearDialogListener(VoiceChatActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.messages.clear();
        // The adapter's observers must hear of the change so they redraw from the now empty list.
        activity.chatAdapter.mObservable.notifyChanged();
        activity.emptyImageView.setVisibility(View.VISIBLE);
        activity.messageList.setVisibility(View.GONE);
        dialog.dismiss();
    }
}
