/*
 * Checks text translation against a local TranslationServer started once for the class. open()
 * seeds LanguagePrefs and builds TranslatorActivity, and translate() types the text, taps
 * Translate and waits out the progress dialog. The tests then check the started
 * TranslatorResultActivity, the saved history, copy and speech on the result screen, the error
 * toasts and the language swap. HistoryJobTest reuses open() and translate(), which is why both
 * are public and static.
 */
package ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.renlalio.imagetotext.Activity.TranslatorActivity;
import com.renlalio.imagetotext.Activity.TranslatorResultActivity;
import com.renlalio.imagetotext.R;

import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import prefs.LanguagePrefs;
import storage.HistoryStore;
import translateserver.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class TranslateJobTest {
    static TranslationServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TranslationServer.start();
        System.setProperty("translate.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    public static TranslatorActivity open(String... fromNameCodeToNameCode) {
        Context app = RuntimeEnvironment.getApplication();
        String[] keys = {"translateFrom", "sptrCodeFrom", "translateTo", "sptrCodeTo"};
        // Arguments come as from name, from code, to name, to code; fewer than four throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) LanguagePrefs.instance.putString(app, keys[i], fromNameCodeToNameCode[i]);
        // The speech code is seeded with the bare to code, such as hi; a test that speaks replaces
        // it with a regional one such as es-ES.
        LanguagePrefs.instance.putString(app, "speakLangCodeTo", fromNameCodeToNameCode[3]);
        return Robolectric.buildActivity(TranslatorActivity.class).setup().get();
    }

    /** Types text, taps Translate and waits for the task's answer: the started screen, or null. */
    public static Intent translate(TranslatorActivity activity, String text) throws InterruptedException {
        activity.queryEditText.setText(text);
        activity.findViewById(R.id.translate).performClick();
        // Polls every 25 ms up to 200 times, about 5 seconds, idling the main looper each time so
        // the task's answer is delivered. The loop ends at once when the dialog is gone or was
        // never created, as with empty text.
        for (int i = 0; i < 200 && activity.progressDialog != null && activity.progressDialog.isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        // This is null when nothing was started, as after empty text or an error answer.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void typedTextIsTranslatedSavedAndShownThenCopiedAndSpoken() throws Exception {
        // The surrounding spaces are expected to be trimmed both in the result and in the history
        // entry.
        Intent result = translate(open("English", "en", "Spanish", "es"), " Hello world. Good morning ");
        assertEquals("Hola mundo. Bueno mañana", result.getStringExtra("transResult"));
        // load() is static, so a store is built with the context first. The entry is expected as
        // from name, text, to name, translation.
        new HistoryStore(RuntimeEnvironment.getApplication());
        assertArrayEquals(new String[]{"English", "Hello world. Good morning", "Spanish", "Hola mundo. Bueno mañana"}, HistoryStore.load().get(0));

        LanguagePrefs.instance.putString(RuntimeEnvironment.getApplication(), "speakLangCodeTo", "es-ES"); // as the picker's Spanish row saves
        // Spanish must be marked available to the shadow engine; otherwise speaking would take the
        // not-supported path that is checked below with xx.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es", "ES"));
        ActivityController<TranslatorResultActivity> shown = Robolectric.buildActivity(TranslatorResultActivity.class, result).setup();
        TranslatorResultActivity screen = shown.get();
        assertEquals("Spanish", screen.langLabel.getText().toString());
        // The test reports SUCCESS to the screen's init listener itself, before copy and speak are
        // tried.
        shadowOf(screen.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertNotNull(screen.toFlagView.getDrawable());
        screen.findViewById(R.id.copyq).performClick();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        assertEquals("Hola mundo. Bueno mañana", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.speakt).performClick();
        assertEquals("Hola mundo. Bueno mañana", shadowOf(screen.tts).getLastSpokenText());
        shown.destroy();
        // Destroying the screen is expected to shut the speech engine down.
        assertTrue(shadowOf(screen.tts).isShutdown());

        LanguagePrefs.instance.putString(screen, "speakLangCodeTo", "xx");
        // Built with no intent, this screen has no text to copy, and the xx speech code is
        // expected to be refused when speaking.
        TranslatorResultActivity empty = Robolectric.buildActivity(TranslatorResultActivity.class).setup().get();
        shadowOf(empty.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        empty.findViewById(R.id.copyq).performClick();
        assertEquals("No Text!", ShadowToast.getTextOfLatestToast());
        empty.findViewById(R.id.speakt).performClick();
        assertEquals("This Language Is Not Supported", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty.tts).getLastSpokenText());
    }

    @Test
    public void emptyTextAndErrorAnswerGiveToastsAndNoResult() throws Exception {
        // With an empty to code, the Hello request is expected to fail with the error toast and
        // leave no history entry.
        TranslatorActivity activity = open("English", "en", "Spanish", "");
        assertNull(translate(activity, ""));
        assertEquals("Enter Text", ShadowToast.getTextOfLatestToast());
        assertNull(translate(activity, "Hello"));
        assertEquals("Sorry Something Went Wrong", ShadowToast.getTextOfLatestToast());
        new HistoryStore(activity);
        assertTrue(HistoryStore.load().isEmpty());
    }

    @Test
    public void swapExchangesSidesExceptUnderAutoDetect() {
        TranslatorActivity activity = open("English", "en", "Hindi", "hi");
        activity.findViewById(R.id.imageView2).performClick();
        assertEquals("Hindi", activity.fromLangView.getText().toString());
        assertEquals("English", activity.toLangView.getText().toString());
        assertEquals("hi", LanguagePrefs.instance.getString(activity, "sptrCodeFrom"));
        assertEquals("en", LanguagePrefs.instance.getString(activity, "sptrCodeTo"));
        assertNotEquals("0000", LanguagePrefs.instance.getString(activity, "flagLangFrom"));

        // Only the shown label is changed, so the refusal is expected to follow the label text
        // rather than the saved prefs.
        activity.fromLangView.setText("Auto Detect");
        activity.findViewById(R.id.imageView2).performClick();
        assertEquals("Can't Swipe Language In Auto Detect", ShadowToast.getTextOfLatestToast());
        assertEquals("English", activity.toLangView.getText().toString());
    }
}
