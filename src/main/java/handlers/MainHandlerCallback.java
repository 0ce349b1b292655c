package handlers;

import android.os.Handler;
import android.os.Message;

import app.ui.util.TaggedHolder;

/**
 * Kind 0 handles every message by waking the threads waiting on the holder's value.
 */
public final class MainHandlerCallback implements Handler.Callback {
    private final TaggedHolder holder;
    private final int kind;

    public MainHandlerCallback(TaggedHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (kind != 0) {
            return false;
        }
        synchronized (holder.value) {
            holder.value.notifyAll();
        }
        return true;
    }
}
