/*
 * Builds nine log streams from one tag. The plain streams write at each level under the tag
 * itself, and extra error and warning streams write under the tag with "-local" or "-service"
 * added.
 */
package analytics;

import android.util.Log;

import com.google.android.gms.internal.ads.LogStream;

/**
 * The log streams of the analytics service; local and service streams write under their own tags.
 */
public final class AnalyticsLog {
    public final LogStream debug, error, localError, serviceError, warning, localWarning, serviceWarning, info, verbose;

    public AnalyticsLog(String tag) {
        debug = new LogStream(tag, Log.DEBUG);
        error = new LogStream(tag, Log.ERROR);
        // With tag "Ads", this stream writes at ERROR under "Ads-local".
        localError = new LogStream(tag + "-local", Log.ERROR);
        serviceError = new LogStream(tag + "-service", Log.ERROR);
        warning = new LogStream(tag, Log.WARN);
        localWarning = new LogStream(tag + "-local", Log.WARN);
        serviceWarning = new LogStream(tag + "-service", Log.WARN);
        info = new LogStream(tag, Log.INFO);
        verbose = new LogStream(tag, Log.VERBOSE);
    }
}
