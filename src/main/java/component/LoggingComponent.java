/*
 * Marks a part that hands out the AnalyticsLog it writes through.
 */
package component;

import analytics.AnalyticsLog;

public interface LoggingComponent {
    AnalyticsLog logger();
}
