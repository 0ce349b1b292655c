// Stand-in for the ad SDK's ad data: b makes the signal string for a context, d adds it to a URL
// as the "ms" parameter.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

public final class fb_2 {
    public final Signals b = new Signals();

    public static Uri d(Uri uri, String signals) throws gb_2 {
        if (uri.getQueryParameter("ms") != null) {
            throw new gb_2("Query parameter already exists: ms");
        }
        return uri.buildUpon().appendQueryParameter("ms", signals).build();
    }

    public static final class Signals {
        public String c(Context context) {
            String info = context.getPackageName() + ";" + context.getResources().getDisplayMetrics().densityDpi;
            return Base64.encodeToString(info.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
        }
    }
}
