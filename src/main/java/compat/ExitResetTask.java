package compat;

import com.renlalio.imagetotext.Activity.StartActivity;

/** Ends the two-press exit window of the start screen. */
public final class ExitResetTask implements Runnable {
    public final StartActivity activity;

    public ExitResetTask(StartActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.exitPending = false;
    }
}
