/*
 * Checks SelectLanguageActivity both as started from TranslatorActivity and on its own. The first
 * test follows a target-language pick across both screens. It covers the request the translator
 * starts and the row tap that saves name, code, speech code and flag and finishes the picker with
 * RESULT_OK. It then checks that the translator shows the new language and flag once the result
 * comes back and it restarts. The second test drives the search box's filtering, its empty state
 * and clearing.
 */
package translator.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlalio.imagetotext.Activity.*;
import com.renlalio.imagetotext.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import common.FlagStore;
import prefs.LanguagePrefs;
import ui.LanguageData;

@RunWith(RobolectricTestRunner.class)
public class LanguagePickerTest {
    static String row(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_langs)).getText().toString();
    }

    @Test
    public void targetPickedFromTranslatorIsSavedAndShown() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<TranslatorActivity> shown = Robolectric.buildActivity(TranslatorActivity.class).setup();
        TranslatorActivity translator = shown.get();
        translator.findViewById(R.id.l_selectToLang).performClick();
        ShadowActivity.IntentForResult started = shadowOf(translator).getNextStartedActivityForResult();
        // The translator is paused and stopped while the picker is in front, so the later restart
        // and resume replay the return to it.
        shown.pause().stop();
        assertEquals(1001, started.requestCode);
        SelectLanguageActivity picker = Robolectric.buildActivity(SelectLanguageActivity.class, started.intent).setup().get();
        RecyclerView list = picker.recyclerView;
        // Opened from the target button, the picker is expected to show one row fewer than
        // LanguageData.names. Opened with 1000 in the other test, it shows them all.
        assertEquals(LanguageData.names.length - 1, list.getChildCount());
        assertEquals("English", row(list, 0));

        // The third row is expected to be Spanish, with its flag stored under flagLangTo.
        list.getChildAt(2).performClick();
        LanguagePrefs prefs = LanguagePrefs.instance;
        assertEquals("Spanish", prefs.getString(app, "translateTo"));
        assertEquals("es", prefs.getString(app, "sptrCodeTo"));
        assertEquals("es-ES", prefs.getString(app, "speakLangCodeTo"));
        Bitmap flag = BitmapFactory.decodeStream(app.getAssets().open("flags/03_spanish.png"));
        // sameAs compares pixels, so the stored flag must decode to the same image as the asset.
        assertTrue(FlagStore.loadFlag(app, "flagLangTo").sameAs(flag));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        shadowOf(translator).receiveResult(started.intent, Activity.RESULT_OK, null);
        shown.restart().resume();
        // The speech engine is expected to survive the stop and restart.
        assertFalse(shadowOf(translator.textToSpeech).isShutdown());
        assertEquals("Spanish", translator.toLangView.getText().toString());
        assertTrue(((BitmapDrawable) translator.toFlagView.getDrawable()).getBitmap().sameAs(flag));
    }

    @Test
    public void searchFiltersRowsShowsEmptyTextAndClearingBringsAllBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectLanguageActivity.class).putExtra("openFrom", 1000);
        SelectLanguageActivity picker = Robolectric.buildActivity(SelectLanguageActivity.class, intent).setup().get();
        RecyclerView list = picker.recyclerView;
        // This tap opens the search; a second tap further on is expected to close it and bring
        // back every row.
        picker.findViewById(R.id.search_view).performClick();

        // ESE is expected to match regardless of case, so Portuguese and Chinese are among the
        // three rows left.
        picker.searchEditText.setText("ESE");
        assertEquals(3, list.getChildCount());
        assertEquals("Portuguese", row(list, 0));
        assertEquals("Chinese", row(list, 2));

        picker.searchEditText.setText("xyz");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, picker.emptyView.getVisibility());

        picker.findViewById(R.id.search_view).performClick();
        assertEquals(LanguageData.names.length, list.getChildCount());
        assertEquals(View.VISIBLE, list.getVisibility());

        // The picker was opened with 1000, so the first row left by jap is expected to be saved on
        // the source side as ja.
        picker.searchEditText.setText("jap");
        list.getChildAt(0).performClick();
        assertEquals("ja", LanguagePrefs.instance.getString(picker, "sptrCodeFrom"));
    }
}
