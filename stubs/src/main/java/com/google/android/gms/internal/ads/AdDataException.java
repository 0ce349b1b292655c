// Stand-in for the ad SDK's exception for ad data that cannot be applied.
package com.google.android.gms.internal.ads;

public final class AdDataException extends Exception {
    public AdDataException(String message) {
        super(message);
    }
}
