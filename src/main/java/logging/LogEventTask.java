/*
 * A runnable that, when run, builds an event through the supplier and writes it as one info log
 * line tagged LogEventTask.
 */
package logging;

import android.util.Log;

import com.google.android.gms.internal.clearcut.EventSupplier;

import common.EventLogger;
import common.EventName;

/**
 * Builds the event and logs it with the library's name and version.
 */
public final class LogEventTask implements Runnable {
    private final EventLogger logger;
    private final EventSupplier supplier;
    private final EventName name;
    private final String version;

    public LogEventTask(EventLogger logger, EventSupplier supplier, EventName name, String version) {
        this.logger = logger;
        this.supplier = supplier;
        this.name = name;
        this.version = version;
    }

    @Override
    public void run() {
        // The supplier is called only here, so the event is built when the task runs; the line
        // reads name, library name, version, then the event.
        Log.i("LogEventTask", name + " " + logger.libraryName + " " + version + ": " + supplier.get());
    }
}
