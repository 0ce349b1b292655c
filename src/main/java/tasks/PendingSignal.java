package tasks;

import java.util.concurrent.CountDownLatch;

/**
 * A one-shot signal; waiters block on source until signal() is called.
 */
public final class PendingSignal {
    public final Source source = new Source();

    public static final class Source extends CountDownLatch {
        Source() {
            super(1);
        }

        public void signal() {
            countDown();
        }
    }
}
