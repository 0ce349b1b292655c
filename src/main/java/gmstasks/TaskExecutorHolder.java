/*
 * Shares one main-thread executor that task listeners use to deliver their callbacks.
 */
package gmstasks;

public final class TaskExecutorHolder {
    public static final MainThreadExecutor mainThread = new MainThreadExecutor();

    private TaskExecutorHolder() {
    }
}
