/*
 * Builds the event Bundle from a copy of the parameters when run. The holder's value must be an
 * EventCollector, or the cast throws.
 */
package events;

import analytics.EventCollector;

import android.os.Bundle;

import app.ui.util.TaggedHolder;

/**
 * Records one event in the holder's collector: its parameters plus "_appId" and "_name".
 */
public final class LogEventTask implements Runnable {
    private final TaggedHolder logger;
    private final String appId;
    private final String name;
    private final Bundle params;

    public LogEventTask(TaggedHolder logger, String appId, String name, Bundle params) {
        this.logger = logger;
        this.appId = appId;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        // Copying leaves the caller's bundle untouched; null params give an event with only the
        // two added keys.
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("_appId", appId);
        event.putString("_name", name);
        ((EventCollector) logger.value).events.add(event);
    }
}
