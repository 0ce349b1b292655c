// Stand-in for the ad SDK's connection listener: a result code, or a named event, with its start time.
package com.google.android.gms.internal.ads;

public interface ConnectionListener {
    void onResult(int code, long startTimeMs);

    void onEvent(String name, long startTimeMs, int code);
}
