/*
 * Identifies the language of one text on whichever thread runs it. When asked to, it first builds
 * the shared detector from the built-in language profiles and marks the model loaded. It then
 * scores the text as short, clean text and keeps the first candidate only if its probability
 * reaches the identifier's threshold.
 */
package languageid;

import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl;
import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads the model when asked and not yet loaded, then returns the ISO 639-1 code of the text's
 * language, or "und" when no language reaches the identifier's confidence threshold.
 */
public final class IdentifyCallable implements Callable<String> {
    private final LanguageIdentifierImpl identifier;
    private final LanguageIdModel model;
    private final String text;
    private final boolean needsLoad;

    public IdentifyCallable(LanguageIdentifierImpl identifier, LanguageIdModel model, String text, boolean needsLoad) {
        this.identifier = identifier;
        this.model = model;
        this.text = text;
        this.needsLoad = needsLoad;
    }

    @Override
    public String call() throws Exception {
        // When needsLoad is false, the detector must already be built, or the call on it below
        // throws.
        if (needsLoad && !model.loaded.get()) {
            model.detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                    .withProfiles(new LanguageProfileReader().readAllBuiltIn()).build();
            model.loaded.set(true);
        }
        List<DetectedLanguage> found = model.detector.getProbabilities(
                CommonTextObjectFactories.forDetectingShortCleanText().forText(text));
        // With a threshold of 0.5, a first candidate at 0.42 yields "und" and one at 0.9 yields
        // its language code, for example "en"; an empty list also yields "und".
        return !found.isEmpty() && found.get(0).getProbability() >= identifier.options
                ? found.get(0).getLocale().getLanguage() : "und";
    }
}
