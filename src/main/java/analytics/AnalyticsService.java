package analytics;

public final class AnalyticsService {
    public AnalyticsLog logger;

    /** The logger must exist before anything is logged through it. */
    public static void ensureInitialized(AnalyticsLog logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
