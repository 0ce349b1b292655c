// Stand-in for the ad SDK's flags: each flag has a key and a default; a(Context) loads the values
// stored in the "ad_flags" preferences into flags.FlagRegistry.
package com.google.android.gms.internal.ads;

import android.content.Context;

import flags.FlagRegistry;

public final class xg {
    public static final xg Aa = new xg("load_in_background", Boolean.FALSE);
    public static final xg Qa = new xg("keep_overlay_id", Boolean.FALSE);
    public final String key;
    public final Object defaultValue;

    public xg(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static void a(Context context) {
        FlagRegistry.instance.flags.stored.putAll(context.getSharedPreferences("ad_flags", 0).getAll());
    }

    public Object q() {
        return FlagRegistry.instance.flags.read(this);
    }
}
