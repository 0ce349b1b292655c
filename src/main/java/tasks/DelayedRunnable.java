package tasks;

import com.renlalio.imagetotext.Activity.VoiceChatActivity;

/** Posted by the voice chat 8 s after creation: closes a translation dialog still waiting. */
public final class DelayedRunnable implements Runnable {
    public final VoiceChatActivity activity;

    public DelayedRunnable(VoiceChatActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
