package cancellation;

import gmstasks.TaskImpl;

/**
 * Kind 6 is a cancellation source whose value is its token; a token's value is the task that
 * completes when the source is cancelled.
 */
public final class TokenHolder {
    public final Object value;

    public TokenHolder(int kind) {
        value = kind == 6 ? new TokenHolder(0) : new TaskImpl();
    }

    public void cancel() {
        ((TaskImpl) ((TokenHolder) value).value).setResult(null);
    }
}
