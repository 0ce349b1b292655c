package tasks;

import android.content.Intent;

import com.renlalio.imagetotext.Activity.SplashActivity;
import com.renlalio.imagetotext.Activity.StartActivity;

/** Leaves the splash for the start screen, through the loaded interstitial when there is one. */
public final class SplashTask implements Runnable {
    public final SplashActivity activity;

    public SplashTask(SplashActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Runnable open = () -> {
            activity.startActivity(new Intent(activity, StartActivity.class));
            activity.finish();
        };
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity, open);
        } else {
            open.run();
        }
    }
}
