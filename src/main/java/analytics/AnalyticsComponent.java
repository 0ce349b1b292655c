package analytics;

import component.LoggingComponent;

/**
 * A part of the analytics service that logs through the service's log.
 */
public class AnalyticsComponent implements LoggingComponent {
    private final AnalyticsLog log;

    public AnalyticsComponent(AnalyticsLog log) {
        this.log = log;
    }

    @Override
    public AnalyticsLog logger() {
        return log;
    }
}
