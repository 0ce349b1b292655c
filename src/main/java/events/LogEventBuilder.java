package events;

import common.LanguageIdDetails;

/**
 * The parts of an identifier event: the identifier's options and its details.
 */
public final class LogEventBuilder {
    public float options;
    public LanguageIdDetails details;

    @Override
    public String toString() {
        return "options=" + options + ", details=" + details;
    }
}
