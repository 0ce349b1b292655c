// Stand-in for the ad SDK's flags: each flag has a key and a default; loadStored(Context) loads the
// values stored in the "ad_flags" preferences into flags.FlagRegistry.
package com.google.android.gms.internal.ads;

import android.content.Context;

import flags.FlagRegistry;

public final class AdFlag {
    public static final AdFlag LOAD_IN_BACKGROUND = new AdFlag("load_in_background", Boolean.FALSE);
    public static final AdFlag KEEP_OVERLAY_ID = new AdFlag("keep_overlay_id", Boolean.FALSE);
    public static final AdFlag BACKGROUND_LOADER = new AdFlag("background_loader", Boolean.FALSE);
    /** The ad web view's path: host and path, no scheme. */
    public static final AdFlag SEARCH_AD_PATH = new AdFlag("search_ad_path", "127.0.0.1/search");

    public final String key;
    public final Object defaultValue;

    public AdFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static void loadStored(Context context) {
        FlagRegistry.instance.flags.stored.putAll(context.getSharedPreferences("ad_flags", Context.MODE_PRIVATE).getAll());
    }

    public Object get() {
        return FlagRegistry.instance.flags.read(this);
    }
}
