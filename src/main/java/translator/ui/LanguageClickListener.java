/*
 * Handles a tap on a language row. It reads the LanguageItem at the captured position and writes
 * its speech code, code and name to LanguagePrefs. It also stores its flag through FlagStore,
 * under either the "From" keys (mode 1000) or the "To" keys (mode 1001). It then finishes the
 * activity with RESULT_OK.
 */
package translator.ui;

import android.app.Activity;
import android.view.View;

import model.LanguageItem;
import prefs.LanguagePrefs;
import common.FlagStore;

public final class LanguageClickListener implements View.OnClickListener {

    public final LanguageAdapter adapter;

    public final int position;

    public LanguageClickListener(LanguageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        // The position was captured at bind time, so the list must still have that index.
        int i = this.position;

        if (adapter.mode == 1000) {

            LanguagePrefs.instance.putString(adapter.activity, "speakLangCodeFrom", ((LanguageItem) adapter.languages.get(i)).speechCode);
            LanguagePrefs.instance.putString(adapter.activity, "sptrCodeFrom", ((LanguageItem) adapter.languages.get(i)).code);
            LanguagePrefs.instance.putString(adapter.activity, "translateFrom", ((LanguageItem) adapter.languages.get(i)).name);

            FlagStore.saveFlag(((LanguageItem) adapter.languages.get(i)).flag, adapter.activity, "flagLangFrom");

        } else {
            // A mode other than 1000 or 1001 saves nothing but still finishes with RESULT_OK.
            if (adapter.mode == 1001) {

                LanguagePrefs.instance.putString(adapter.activity, "speakLangCodeTo", ((LanguageItem) adapter.languages.get(i)).speechCode);
                LanguagePrefs.instance.putString(adapter.activity, "sptrCodeTo", ((LanguageItem) adapter.languages.get(i)).code);
                LanguagePrefs.instance.putString(adapter.activity, "translateTo", ((LanguageItem) adapter.languages.get(i)).name);

                FlagStore.saveFlag(((LanguageItem) adapter.languages.get(i)).flag, adapter.activity, "flagLangTo");
            }
        }
        // The result only signals success; the caller reads the chosen values back from the stored
        // prefs.
        adapter.activity.setResult(Activity.RESULT_OK);
        adapter.activity.finish();
    }
}
