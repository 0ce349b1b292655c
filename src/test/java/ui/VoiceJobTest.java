/*
 * Checks speech input on the translator and voice chat screens, using Robolectric's shadow speech
 * recognizer and a local TranslationServer. speak() hands the latest recognizer one result and
 * returns the language the app asked it to listen in. text() waits for a chat row to appear and
 * reads one of its views, and answer() opens the clear-all dialog and presses a button. Each side
 * of the chat is expected to be heard in its own language and translated into the other, one row
 * per utterance.
 */
package ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.speech.*;
import android.view.View;
import android.widget.TextView;

import com.renlalio.imagetotext.Activity.*;
import com.renlalio.imagetotext.R;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import prefs.LanguagePrefs;
import translateserver.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class VoiceJobTest {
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

    static String speak(String text) {
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(text)));
        recognizer.triggerOnResults(results);
        shadowOf(getMainLooper()).idle();
        // The returned value is the EXTRA_LANGUAGE of the last recognizer intent, for example en
        // for the English side or hi-IN for the Hindi side.
        return recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE);
    }

    static String text(VoiceChatActivity chat, int row, int id) throws InterruptedException {
        // Uses the same 25 ms, 200-try poll as TranslateJobTest.translate, because a row appears
        // only after the translation answer. If the row never appears, getChildAt gives null and
        // the lookup throws.
        for (int i = 0; i < 200 && chat.messageList.getChildCount() <= row; i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        return ((TextView) chat.messageList.getChildAt(row).findViewById(id)).getText().toString();
    }

    static void answer(VoiceChatActivity chat, int button) {
        chat.findViewById(R.id.delete_all).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to clear translation ?", shadowOf(ask).getTitle().toString());
        ask.getButton(button).performClick();
        // Idling after the click lets the dialog's action run before the rows are counted.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void translatorListensFromMainScreenAndRefusesAutoDetect() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_voice).performClick();
        TranslatorActivity translator = Robolectric.buildActivity(TranslatorActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("No Text", translator.hintText);
        assertEquals("en", speak("hello world"));
        assertEquals("hello world", translator.queryEditText.getText().toString());

        LanguagePrefs.instance.putString(translator, "translateFrom", "Auto Detect");
        TranslatorActivity auto = Robolectric.buildActivity(TranslatorActivity.class).setup().get();
        // The recognizer is kept so the test can show that a tap under Auto Detect creates no new
        // one.
        SpeechRecognizer before = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        auto.findViewById(R.id.ivspeak).performClick();
        assertEquals("Speech Recognizer Not Use In Auto Detect", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    @Test
    public void eachSideIsTranslatedIntoItsOwnRowAndTheChatClears() throws Exception {
        ActivityController<VoiceChatActivity> shown = Robolectric.buildActivity(VoiceChatActivity.class).setup();
        VoiceChatActivity chat = shown.get();
        // The target side is set after the screen is built, so the chat is expected to read the
        // prefs when the button is tapped, as the hi-IN result shows.
        LanguagePrefs.instance.putString(chat, "sptrCodeTo", "hi");
        LanguagePrefs.instance.putString(chat, "speakLangCodeTo", "hi-IN");
        chat.findViewById(R.id.speak).performClick();
        assertEquals("en", speak("Good morning"));
        assertEquals("Good morning", text(chat, 0, R.id.text_message_name));
        SpeechRecognizer first = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        chat.findViewById(R.id.speak2).performClick();
        // Starting the second side is expected to destroy the first side's recognizer.
        assertTrue(shadowOf(first).isDestroyed());
        assertEquals("hi-IN", speak("धन्यवाद दोस्त"));
        assertEquals("thanks friend", text(chat, 1, R.id.text_message_body1));
        // The Hindi side fills the views whose ids end in 1. Row 0's body then gets the Hindi
        // translation of the first utterance.
        assertEquals("धन्यवाद दोस्त", text(chat, 1, R.id.text_message_name1));
        assertEquals("अच्छा सुबह", text(chat, 0, R.id.text_message_body));
        // Forcing a rebind checks that the left layout stays visible on rows rebuilt from the
        // adapter.
        chat.chatAdapter.mObservable.notifyChanged();
        assertEquals(View.VISIBLE, chat.messageList.getChildAt(0).findViewById(R.id.leyout_left).getVisibility());
        assertEquals(View.GONE, chat.emptyImageView.getVisibility());

        // Pressing negative keeps both rows; pressing positive clears them and shows the empty
        // image.
        answer(chat, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, chat.messageList.getChildCount());
        answer(chat, AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, chat.messageList.getChildCount());
        assertEquals(View.VISIBLE, chat.emptyImageView.getVisibility());
        shown.destroy();
        // Destroying the screen is expected to destroy the recognizer that is still listening.
        assertTrue(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).isDestroyed());
    }
}
