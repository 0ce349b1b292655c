/*
 * Checks the history screen as reached from the main screen. A local TranslationServer is started
 * once for the class, and its address is put in the translate.url property. Translations are then
 * made through TranslateJobTest's helpers and expected back as rows on the history list.
 * openFromMain does the navigation and also checks the title and the hidden progress bar; row()
 * flattens a row's four text views into one string for comparison.
 */
package storage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renlalio.imagetotext.Activity.HistoryActivity;
import com.renlalio.imagetotext.Activity.MainActivity;
import com.renlalio.imagetotext.Activity.TranslatorActivity;
import com.renlalio.imagetotext.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import translateserver.TranslationServer;
import ui.TranslateJobTest;

@RunWith(RobolectricTestRunner.class)
public class HistoryJobTest {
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

    /** Taps the main screen's History button and opens the screen it starts. */
    private static HistoryActivity openFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_history).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), intent.getComponent().getClassName());
        // The intent from the tap is passed on, so the history screen is built with exactly what
        // the main screen sent.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        assertEquals("History", ((TextView) history.findViewById(android.R.id.title)).getText().toString());
        assertEquals(View.GONE, history.findViewById(R.id.progress).getVisibility());
        return history;
    }

    private static String row(View row) {
        int[] ids = {R.id.text_message_name, R.id.text_message_body, R.id.text_message_name1, R.id.text_message_body1};
        StringBuilder texts = new StringBuilder();
        // Each text is followed by a bar, so a row reads like English|Good night|Hindi|अच्छा रात|
        // with a trailing bar.
        for (int id : ids) texts.append(((TextView) row.findViewById(id)).getText()).append('|');
        return texts.toString();
    }

    @Test
    public void mainScreenOpensHistoryListingBothTranslations() throws Exception {
        TranslatorActivity translator = TranslateJobTest.open("English", "en", "Hindi", "hi");
        TranslateJobTest.translate(translator, "Good night");
        TranslateJobTest.translate(translator, "Thanks friend");

        HistoryActivity history = openFromMain();
        // Rows are expected in the order they were translated, oldest first.
        assertEquals(2, history.recyclerView.getChildCount());
        assertEquals("English|Good night|Hindi|अच्छा रात|", row(history.recyclerView.getChildAt(0)));
        assertEquals("English|Thanks friend|Hindi|धन्यवाद दोस्त|", row(history.recyclerView.getChildAt(1)));
        assertEquals(View.GONE, history.findViewById(R.id.tvempty).getVisibility());
    }

    @Test
    public void withoutTranslationsHistoryShowsItsEmptyText() {
        // The expected empty list depends on the other test's translations not carrying over into
        // this one.
        HistoryActivity history = openFromMain();
        assertEquals(0, history.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.tvempty).getVisibility());
    }
}
