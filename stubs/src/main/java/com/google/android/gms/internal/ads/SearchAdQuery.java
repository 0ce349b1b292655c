// Stand-in for the ad SDK's search query: the query, publisher id, app version and extra parameters.
package com.google.android.gms.internal.ads;

import java.util.TreeMap;

public final class SearchAdQuery {
    public String query;
    public String publisherId;
    public String appVersion;
    public TreeMap<String, String> extras = new TreeMap<>();
}
