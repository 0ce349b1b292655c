package com.google.mlkit.nl.languageid.internal;

/**
 * Stands in for the obfuscated builder of a language-id logging config: an id, a flag and the
 * config text.
 */
public final class ConfigBuilder {
    private final int id;
    private final boolean flag;
    public String config;

    public ConfigBuilder(int id, boolean flag) {
        this.id = id;
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "{id=" + id + ", flag=" + flag + ", config=" + config + "}";
    }
}
