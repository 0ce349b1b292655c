/*
 * Wraps a language-id config so that it prints as "languageId" followed by the config's own string
 * form.
 */
package common;

import com.google.mlkit.nl.languageid.internal.ConfigBuilder;

/**
 * The language-id part of a logged event.
 */
public final class LanguageIdDetails {
    private final ConfigBuilder config;

    public LanguageIdDetails(ConfigBuilder config) {
        this.config = config;
    }

    @Override
    public String toString() {
        return "languageId" + config;
    }
}
