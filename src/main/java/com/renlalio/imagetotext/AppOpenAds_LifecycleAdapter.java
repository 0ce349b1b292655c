/*
 * Forwards process lifecycle events to AppOpenAds, calling its onStart only for ON_START and
 * ignoring every other event. When a CallRecorder is given, it keeps a bit mask per method name so
 * the same method is not run twice through that recorder.
 */
package com.renlalio.imagetotext;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;

import logging.CallRecorder;

public class AppOpenAds_LifecycleAdapter {
    public final AppOpenAds target;

    public AppOpenAds_LifecycleAdapter(AppOpenAds target) {
        this.target = target;
    }

    /**
     * onAnyCalled set to true stops dispatch at once. Example: with an empty map the first
     * ON_START stores 1 and calls onStart; a second ON_START with the same recorder finds bit 1
     * already set and returns. Without a recorder every ON_START reaches onStart.
     */
    public final void callMethods(Lifecycle.Event event, boolean onAnyCalled, CallRecorder logger) {
        boolean hasLogger = logger != null;
        if (onAnyCalled) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Bit 1 marks that onStart was already dispatched for this event
                HashMap calledMethods = logger.calledMethods;
                Integer previous = (Integer) calledMethods.get("onStart");
                int mask = previous != null ? previous : 0;
                boolean alreadyCalled = (mask & 1) != 0;
                calledMethods.put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.target.onStart();
        }
    }
}
