package tasks;

import android.view.View;

import ui.LiveTranslationClickListener;

/**
 * Runs 3 s after a rescan: the scan button shows again, so the person can rescan when nothing was
 * found.
 */
public final class DeferredAction implements Runnable {
    private final LiveTranslationClickListener source;

    public DeferredAction(LiveTranslationClickListener source, int kind) {
        this.source = source;
    }

    @Override
    public void run() {
        source.activity.scanButton.setVisibility(View.VISIBLE);
    }
}
