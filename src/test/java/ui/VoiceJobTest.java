package ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.TextView;

import com.renlalio.imagetotext.Activity.MainActivity;
import com.renlalio.imagetotext.Activity.TranslatorActivity;
import com.renlalio.imagetotext.Activity.VoiceChatActivity;
import com.renlalio.imagetotext.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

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

    /** Says text to the latest recognizer and returns the language it listened in. */
    static String speak(String text) {
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text, "other")));
        shadowOf(recognizer).triggerOnResults(results);
        shadowOf(getMainLooper()).idle();
        return shadowOf(recognizer).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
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
        SpeechRecognizer before = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        auto.findViewById(R.id.ivspeak).performClick();
        assertEquals("Speech Recognizer Not Use In Auto Detect", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    @Test
    public void eachSideIsTranslatedIntoItsOwnRowAndTheChatClears() throws Exception {
        System.err.println("Ta " + System.currentTimeMillis());
        Context app = RuntimeEnvironment.getApplication();
        for (String[] kv : new String[][]{{"translateTo", "Hindi"}, {"sptrCodeTo", "hi"}, {"speakLangCodeTo", "hi-IN"}}) {
            LanguagePrefs.instance.putString(app, kv[0], kv[1]);
        }
        VoiceChatActivity chat = Robolectric.buildActivity(VoiceChatActivity.class).setup().get();
        System.err.println("Tb " + System.currentTimeMillis());
        assertEquals(View.VISIBLE, chat.emptyImageView.getVisibility());
        System.err.println("T0 " + System.currentTimeMillis());
        chat.findViewById(R.id.speak).performClick();
        assertEquals("en", speak("Good morning"));
        System.err.println("T1 " + System.currentTimeMillis());
        waitForRows(chat, 1);
        System.err.println("T2 " + System.currentTimeMillis());
        chat.findViewById(R.id.speak2).performClick();
        assertEquals("hi-IN", speak("धन्यवाद दोस्त"));
        waitForRows(chat, 2);

        View left = chat.messageList.getChildAt(0), right = chat.messageList.getChildAt(1);
        assertEquals("Good morning", text(left, R.id.text_message_name));
        assertEquals("अच्छा सुबह", text(left, R.id.text_message_body));
        assertEquals(View.VISIBLE, left.findViewById(R.id.leyout_left).getVisibility());
        assertEquals("धन्यवाद दोस्त", text(right, R.id.text_message_name1));
        assertEquals("thanks friend", text(right, R.id.text_message_body1));
        assertEquals(View.VISIBLE, right.findViewById(R.id.leyout_right).getVisibility());
        assertEquals(View.GONE, chat.emptyImageView.getVisibility());

        chat.findViewById(R.id.delete_all).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to clear translation ?", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertEquals(2, chat.messageList.getChildCount());
        chat.findViewById(R.id.delete_all).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, chat.messageList.getChildCount());
        assertEquals(View.VISIBLE, chat.emptyImageView.getVisibility());
        assertEquals(View.GONE, chat.messageList.getVisibility());
    }

    static void waitForRows(VoiceChatActivity chat, int rows) throws InterruptedException {
        for (int i = 0; i < 200 && chat.messageList.getChildCount() < rows; i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
    }
}
