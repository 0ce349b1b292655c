/*
 * Holds a one-shot outcome: the first of setResult, setException or markCanceled wins, and later
 * calls return false and change nothing. Listener registration goes through whenComplete, which
 * queues a runnable while the task is incomplete or runs it at once afterwards. finish stores the
 * outcome, then moves the queue out under the lock. Each success or failure runnable checks the
 * stored outcome and hands its callback to its own executor.
 */
package gmstasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import tasks.SuccessListener;

/**
 * The result of work that completes once: with a result, an error, or cancelled. Listeners added
 * before or after completion hear it once, on their executor.
 */
public class TaskImpl {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception error;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && error == null;
    }

    /**
     * Throws when the task is incomplete or an error was set; a cancelled task returns its result,
     * which is null.
     */
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (error != null) {
            throw new IllegalStateException(error);
        }
        return result;
    }

    public boolean setResult(Object value) {
        return finish(value, null, false);
    }

    public boolean setException(Exception e) {
        return finish(null, e, false);
    }

    public boolean markCanceled() {
        return finish(null, null, true);
    }

    private boolean finish(Object value, Exception e, boolean cancel) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            error = e;
            canceled = cancel;
            // The queue is copied and cleared under the lock, so each queued runnable runs exactly
            // once; the copies then run outside the lock, where a listener may call back into this
            // task.
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    private void whenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                pending.add(r);
                return;
            }
        }
        r.run();
    }

    public TaskImpl addOnSuccessListener(Executor executor, SuccessListener listener) {
        whenComplete(() -> {
            if (isSuccessful()) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
        return this;
    }

    public TaskImpl addOnFailureListener(Executor executor, FailureListener listener) {
        whenComplete(() -> {
            if (error != null) {
                executor.execute(() -> listener.onFailure(error));
            }
        });
        return this;
    }
}
