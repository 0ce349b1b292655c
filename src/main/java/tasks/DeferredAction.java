package tasks;

import android.view.View;

import ui.LiveTranslationClickListener;

/**
 * Runs 3 s after a rescan: the scan button shows again, so the person can rescan when nothing was
 * found.
 */
public final class DeferredAction implements Runnable {
    public final LiveTranslationClickListener source;
    public final int kind;

    public DeferredAction(LiveTranslationClickListener source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        source.activity.scanButton.setVisibility(View.VISIBLE);
    }
}
