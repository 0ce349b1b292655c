package analytics;

/**
 * Where a consent setting came from, with the one-character code written to the consent string.
 */
public enum ConsentSource {
    UNSET('-'),
    TCF('1'),
    INITIALIZATION('2'),
    API('3'),
    MANIFEST('4');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
