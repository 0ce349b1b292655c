/*
 * Puts a LanguageIdentifierFactory, run on the background executor, into MlContext and an
 * MlContextHolder into AppInstance. Each registration is guarded by its own null lookup, so each
 * of the two is added independently.
 */
package setup;

import android.content.Context;

import core.AppInstance;
import languageid.LanguageIdentifierFactory;
import mlcommon.BackgroundExecutor;
import mlcommon.MlContext;
import registry.MlContextHolder;

/**
 * Registers the components that later screens look up; a second call keeps what is there.
 */
public final class AppSetup {
    private AppSetup() {
    }

    public static void initialize(Context context) {
        if (MlContext.getInstance().get(LanguageIdentifierFactory.class) == null) {
            MlContext.getInstance().register(LanguageIdentifierFactory.class, new LanguageIdentifierFactory(BackgroundExecutor.INSTANCE));
        }
        if (AppInstance.getInstance().get(MlContextHolder.class) == null) {
            // Stores the application context, not the caller's, so the long-lived holder does not
            // reference an activity.
            AppInstance.getInstance().register(MlContextHolder.class, new MlContextHolder(context.getApplicationContext()));
        }
    }
}
