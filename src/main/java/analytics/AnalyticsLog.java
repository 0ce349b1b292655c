package analytics;

import android.util.Log;

import com.google.android.gms.internal.ads.vn;

/**
 * The log streams of the analytics service; local and service streams write under their own tags.
 */
public final class AnalyticsLog {
    public final vn debug, error, localError, serviceError, warning, localWarning, serviceWarning, info, verbose;

    public AnalyticsLog(String tag) {
        debug = new vn(tag, Log.DEBUG);
        error = new vn(tag, Log.ERROR);
        localError = new vn(tag + "-local", Log.ERROR);
        serviceError = new vn(tag + "-service", Log.ERROR);
        warning = new vn(tag, Log.WARN);
        localWarning = new vn(tag + "-local", Log.WARN);
        serviceWarning = new vn(tag + "-service", Log.WARN);
        info = new vn(tag, Log.INFO);
        verbose = new vn(tag, Log.VERBOSE);
    }
}
