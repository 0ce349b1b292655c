package com.google.mlkit.nl.languageid.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import cancellation.TokenHolder;
import common.EventLogger;
import languageid.LanguageIdModel;

/**
 * Stands in for ML Kit's on-device language identifier: its confidence threshold, the model it
 * uses until closed, and its cancellation source.
 */
public final class LanguageIdentifierImpl {
    public final float options = 0.5f;
    public final AtomicReference<LanguageIdModel> modelRef;
    public final TokenHolder cancellationSource = new TokenHolder(6);

    public LanguageIdentifierImpl(LanguageIdModel model, EventLogger logger, Executor executor) {
        modelRef = new AtomicReference<>(model);
    }

    public static String createConfig() {
        return "ngram=standard, text=short-clean, profiles=built-in";
    }
}
