package gmstasks;

import cancellation.TokenHolder;

/**
 * Owns a task that the token cancels when its source is cancelled.
 */
public final class TaskSource {
    public final TaskImpl task = new TaskImpl();

    public TaskSource(TokenHolder token) {
        ((TaskImpl) token.value).addOnSuccessListener(Runnable::run, result -> task.markCanceled());
    }
}
