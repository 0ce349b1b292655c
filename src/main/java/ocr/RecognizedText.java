package ocr;

/**
 * The text recognised in an image; empty when none was found.
 */
public final class RecognizedText {
    public final String text;

    public RecognizedText(String text) {
        this.text = text;
    }
}
