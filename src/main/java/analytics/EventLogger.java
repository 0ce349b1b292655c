/*
 * A one-method contract for logging a named event with parameters on behalf of an app.
 */
package analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String appId, String name, Bundle params);
}
