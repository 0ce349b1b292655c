// Stand-in for the ad SDK's exception for ad data that cannot be applied.
package com.google.android.gms.internal.ads;

public final class gb_2 extends Exception {
    public gb_2(String message) {
        super(message);
    }
}
