package com.google.android.gms.internal.clearcut;

import events.LogEventBuilder;

/**
 * Stands in for the logging library's event supplier: gives the built event when asked.
 */
public final class EventSupplier {
    private final LogEventBuilder builder;

    public EventSupplier(LogEventBuilder builder, int kind) {
        this.builder = builder;
    }

    public String get() {
        return builder.toString();
    }
}
