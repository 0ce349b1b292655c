package languageid;

import com.optimaize.langdetect.LanguageDetector;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import mlcommon.CancellationForwarder;
import mlcommon.QueuedTask;

/**
 * The language detector shared by all identifiers, loaded on first use.
 */
public final class LanguageIdModel {
    public final AtomicInteger pendingCount = new AtomicInteger();
    public final AtomicBoolean loaded = new AtomicBoolean();
    public final TaskQueue taskQueue = new TaskQueue();
    LanguageDetector detector;

    /**
     * Runs queued work one task at a time on the given executor.
     */
    public static final class TaskQueue {
        public void submit(QueuedTask task, CancellationForwarder executor) {
            executor.execute(() -> {
                synchronized (this) {
                    task.run();
                }
            });
        }
    }
}
