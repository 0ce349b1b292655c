// Stand-in for the ad SDK's ad data: its signals make the signal string for a context, and
// appendSignals adds it to a URL as the "ms" parameter.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

public final class AdData {
    public final Signals signals = new Signals();

    public static Uri appendSignals(Uri uri, String signals) throws AdDataException {
        if (uri.getQueryParameter("ms") != null) {
            throw new AdDataException("Query parameter already exists: ms");
        }
        return uri.buildUpon().appendQueryParameter("ms", signals).build();
    }

    public static final class Signals {
        public String forContext(Context context) {
            String info = context.getPackageName() + ";" + context.getResources().getDisplayMetrics().densityDpi;
            return Base64.encodeToString(info.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
        }
    }
}
