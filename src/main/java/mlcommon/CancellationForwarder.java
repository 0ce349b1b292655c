package mlcommon;

import java.util.concurrent.Executor;

import cancellation.TokenHolder;
import gmstasks.TaskImpl;
import gmstasks.TaskSource;

/**
 * Hands work to the executor. If the executor refuses it, the task is cancelled when the
 * identifier was cancelled, else it fails with the refusal.
 */
public final class CancellationForwarder implements Executor {
    private final Executor executor;
    private final TokenHolder cancellationToken;
    private final TokenHolder taskCancellation;
    private final TaskSource source;

    public CancellationForwarder(Executor executor, TokenHolder cancellationToken, TokenHolder taskCancellation, TaskSource source) {
        this.executor = executor;
        this.cancellationToken = cancellationToken;
        this.taskCancellation = taskCancellation;
        this.source = source;
    }

    @Override
    public void execute(Runnable command) {
        try {
            executor.execute(command);
        } catch (RuntimeException e) {
            if (((TaskImpl) cancellationToken.value).isComplete()) {
                taskCancellation.cancel();
            } else {
                source.task.setException(e);
            }
        }
    }
}
