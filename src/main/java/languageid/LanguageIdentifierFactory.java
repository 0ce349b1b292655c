package languageid;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

import common.EventLogger;

/**
 * What each new identifier is built from: the shared model, the executor it runs on and the
 * logger of its events.
 */
public final class LanguageIdentifierFactory {
    public final LanguageIdModel model = new LanguageIdModel();
    public final ExecutorSelector executorSelector;
    public final EventLogger logger = new EventLogger("com.optimaize.languagedetector/language-detector");

    public LanguageIdentifierFactory(Executor executor) {
        executorSelector = new ExecutorSelector(executor);
    }

    public static final class ExecutorSelector {
        public final Supplier<Executor> provider;

        ExecutorSelector(Executor executor) {
            provider = () -> executor;
        }
    }
}
