package com.google.android.gms.internal.ads;

/**
 * Stands in for the SDK's base exception of ML errors: unchecked, with a message and an optional
 * cause.
 */
public class ge1 extends RuntimeException {
    public ge1(String message) {
        super(message);
    }

    public ge1(String message, Exception cause) {
        super(message, cause);
    }
}
