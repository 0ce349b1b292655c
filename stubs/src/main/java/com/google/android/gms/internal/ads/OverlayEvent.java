// Stand-in for the ad SDK's overlay event: its code and the overlay id it names.
package com.google.android.gms.internal.ads;

public final class OverlayEvent {
    public final int code;
    public final String overlayId;

    public OverlayEvent(int code, String overlayId) {
        this.code = code;
        this.overlayId = overlayId;
    }
}
