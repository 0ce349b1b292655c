// Stand-in for the ad SDK's flag holder of the ad web view's path (host and path, no scheme).
package com.google.android.gms.internal.ads;

public final class ph {
    public static final xg d = new xg("search_ad_path", "127.0.0.1/search");
}
