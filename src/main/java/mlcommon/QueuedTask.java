package mlcommon;

import cancellation.TokenHolder;
import gmstasks.TaskImpl;
import gmstasks.TaskSource;
import languageid.IdentifyCallable;
import languageid.LanguageIdModel;

/**
 * Runs the callable unless the identifier was cancelled, and completes the task with its result
 * or error; a cancellation seen before or after the call cancels the task instead.
 */
public final class QueuedTask implements Runnable {
    private final TokenHolder cancellationToken;
    private final TokenHolder taskCancellation;
    private final IdentifyCallable callable;
    private final TaskSource source;

    public QueuedTask(LanguageIdModel model, TokenHolder cancellationToken, TokenHolder taskCancellation, IdentifyCallable callable, TaskSource source, int kind) {
        this.cancellationToken = cancellationToken;
        this.taskCancellation = taskCancellation;
        this.callable = callable;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            if (!((TaskImpl) cancellationToken.value).isComplete()) {
                String result = callable.call();
                if (!((TaskImpl) cancellationToken.value).isComplete()) {
                    source.task.setResult(result);
                    return;
                }
            }
            taskCancellation.cancel();
        } catch (Exception e) {
            source.task.setException(e);
        }
    }
}
