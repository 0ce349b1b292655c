package callbacks;

import android.app.Activity;
import android.content.Intent;

import com.renlalio.imagetotext.Activity.MainActivity;
import com.renlalio.imagetotext.Activity.TranslatorActivity;
import com.renlalio.imagetotext.Activity.VoiceChatActivity;

import ui.MainClickListener;
import ui.StartClickListener;

/**
 * Runs once an interstitial is dismissed, or at once when none was shown. Kinds 6 and 7 only
 * close the ad; 10 and 11 open the voice chat and the translator from the main screen; the start
 * screen's callback opens the main screen.
 */
public final class AdCallback implements Runnable {
    public final int kind;
    public final Activity activity;

    public AdCallback(int kind) {
        this.kind = kind;
        this.activity = null;
    }

    public AdCallback(MainClickListener listener, int kind) {
        this.kind = kind;
        this.activity = listener.activity;
    }

    public AdCallback(StartClickListener listener) {
        this.kind = 0;
        this.activity = listener.activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, MainActivity.class));
                break;
            case 10:
                activity.startActivity(new Intent(activity, VoiceChatActivity.class));
                break;
            case 11:
                activity.startActivity(new Intent(activity, TranslatorActivity.class));
                break;
            default:
                break;
        }
    }
}
