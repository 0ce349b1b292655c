/*
 * Holds one cached thread pool that all background ad work shares.
 */
package adutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import threads.NamedThreadFactory;

public final class AdExecutors {
    /**
     * Idle threads are reused; new ones come from NamedThreadFactory.
     */
    public static final Executor background = Executors.newCachedThreadPool(new NamedThreadFactory("AdLoader"));

    private AdExecutors() {
    }
}
