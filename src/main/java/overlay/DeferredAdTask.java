/*
 * Defers an ad load to whatever thread runs it. Kind 12 builds a loader from the context and the
 * request payload and loads into the listener; any other kind does nothing.
 */
package overlay;

import adrequest.AdRequestData;

import android.content.Context;

import callback.AdLoadCallback;

import com.google.android.gms.internal.ads.AdLoader;

/**
 * Kind 12 loads the request's ad on the thread that runs it.
 */
public final class DeferredAdTask implements Runnable {
    private final Context context;
    private final AdRequestData request;
    private final AdLoadCallback listener;
    private final int kind;

    public DeferredAdTask(Context context, AdRequestData request, AdLoadCallback listener, int kind) {
        this.context = context;
        this.request = request;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 12) {
            // A new loader is built on each run.
            new AdLoader(context, request.payload).load(listener);
        }
    }
}
