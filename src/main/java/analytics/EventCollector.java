package analytics;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Collects analytics events on its own worker thread, started on first use; events holds each
 * logged event.
 */
public final class EventCollector {
    public AnalyticsService service;
    public final List<Bundle> events = new CopyOnWriteArrayList<>();
    private Handler worker;

    public synchronized Handler worker() {
        if (worker == null) {
            HandlerThread thread = new HandlerThread("EventCollector");
            thread.start();
            worker = new Handler(thread.getLooper());
        }
        return worker;
    }
}
