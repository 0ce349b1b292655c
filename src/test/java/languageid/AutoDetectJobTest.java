/*
 * Tests language auto-detection in TranslatorActivity. openAutoDetect stores "Auto Detect" as the
 * source language before building the activity, and detect waits for background work and the main
 * looper before reading selectedText. Text that is clear gives its code, text that is unclear
 * keeps the last code, and null text or refused work leaves the code unchanged while the failure
 * is logged.
 */
package languageid;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.renlalio.imagetotext.Activity.TranslatorActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import mlcommon.BackgroundExecutor;
import mlcommon.MlContext;
import prefs.LanguagePrefs;
import setup.AppSetup;

@RunWith(RobolectricTestRunner.class)
public class AutoDetectJobTest {
    static TranslatorActivity openAutoDetect() {
        Context app = RuntimeEnvironment.getApplication();
        // The prefs are written before the activity is built, so it starts with these values.
        LanguagePrefs.instance.putString(app, "translateFrom", "Auto Detect");
        LanguagePrefs.instance.putString(app, "sptrCodeFrom", " ");
        AppSetup.initialize(app);
        return Robolectric.buildActivity(TranslatorActivity.class).setup().get();
    }

    /** Starts detection, waits for the background executor, then runs the main thread's work. */
    static String detect(TranslatorActivity activity, String text) throws InterruptedException {
        activity.detectLanguage(text);
        CountDownLatch drained = new CountDownLatch(1);
        // This latch task is queued after the detection work, and the main looper is idled only
        // once it has run, so the result posted back can be delivered.
        BackgroundExecutor.INSTANCE.execute(drained::countDown);
        assertTrue(drained.await(60, SECONDS));
        shadowOf(getMainLooper()).idle();
        return activity.selectedText;
    }

    @Test
    public void englishAndSpanishTextsGiveTheirCodesAndUnsureTextKeepsTheLast() throws Exception {
        TranslatorActivity activity = openAutoDetect();
        assertEquals("en", detect(activity, "Good morning, how are you today? I would like to read this book with my friends."));
        assertEquals("es", detect(activity, "Buenos días, ¿cómo estás hoy? Me gustaría leer este libro con mis amigos."));
        // Digits and punctuation give no answer, so selectedText keeps "es" and "Can't identify
        // language." is logged under "jfhskd".
        assertEquals("es", detect(activity, "12345 67 !!"));
        assertTrue(ShadowLog.getLogsForTag("jfhskd").stream().anyMatch(l -> l.msg.equals("Can't identify language.")));
    }

    @Test
    public void refusedTextAndRefusedWorkLeaveTheCodeAndLogTheFailure() throws Exception {
        TranslatorActivity activity = openAutoDetect();
        activity.selectedText = "fr";
        // Null text is refused at the call itself with this message, before any work is queued.
        NullPointerException refused = assertThrows(NullPointerException.class, () -> activity.detectLanguage(null));
        assertEquals("Text can not be null", refused.getMessage());

        Object served = MlContext.getInstance().get(LanguageIdentifierFactory.class);
        // The replacement factory's executor refuses every task; the original is put back in
        // finally, because MlContext is a shared instance that other tests use.
        MlContext.getInstance().register(LanguageIdentifierFactory.class,
                new LanguageIdentifierFactory(r -> { throw new RejectedExecutionException("shut down"); }));
        try {
            assertEquals("fr", detect(activity, "Good morning, how are you today?"));
        } finally {
            MlContext.getInstance().register(LanguageIdentifierFactory.class, served);
        }
        // The refused work leaves "fr" in place, and the RejectedExecutionException is logged
        // under "FailureLogger".
        assertTrue(ShadowLog.getLogsForTag("FailureLogger").stream().anyMatch(l -> l.throwable instanceof RejectedExecutionException));
    }
}
