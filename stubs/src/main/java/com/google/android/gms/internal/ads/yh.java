// Stand-in for the ad SDK's flag holder of the background-load switch.
package com.google.android.gms.internal.ads;

public final class yh {
    public static final xg j = new xg("background_loader", Boolean.FALSE);
}
