package mlcommon;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs work in order on one daemon thread, off the calling thread.
 */
public enum BackgroundExecutor implements Executor {
    INSTANCE;

    private final Executor worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ml-background");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable command) {
        worker.execute(command);
    }
}
