package storage;

import static org.junit.Assert.*;

import com.renlalio.imagetotext.Activity.HistoryActivity;
import com.renlalio.imagetotext.Activity.TranslatorActivity;

import java.util.List;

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

    @Test
    public void historyHoldsBothTranslationsAndItsScreenOpens() throws Exception {
        TranslatorActivity translator = TranslateJobTest.open("English", "en", "Hindi", "hi");
        TranslateJobTest.translate(translator, "Good night");
        TranslateJobTest.translate(translator, "Thanks friend");
        new HistoryStore(translator);
        List<String[]> rows = HistoryStore.load();
        assertEquals(2, rows.size());
        assertArrayEquals(new String[]{"English", "Good night", "Hindi", "अच्छा रात"}, rows.get(0));
        assertArrayEquals(new String[]{"English", "Thanks friend", "Hindi", "धन्यवाद दोस्त"}, rows.get(1));

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals("History", ((android.widget.TextView) history.findViewById(android.R.id.title)).getText().toString());
        assertNotNull(history.recyclerView);
    }
}
