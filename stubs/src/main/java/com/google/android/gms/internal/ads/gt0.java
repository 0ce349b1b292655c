// Stand-in for the ad SDK's connection listener: a result code, or a named event, with its start time.
package com.google.android.gms.internal.ads;

public interface gt0 {
    void c(int code, long startTimeMs);

    void p(String name, long startTimeMs, int code);
}
