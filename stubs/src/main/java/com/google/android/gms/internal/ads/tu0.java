// Stand-in for the ad SDK's overlay event: its code and the overlay id it names.
package com.google.android.gms.internal.ads;

public final class tu0 {
    public final int a;
    public final String b;

    public tu0(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
