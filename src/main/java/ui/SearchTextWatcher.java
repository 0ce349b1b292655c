/*
 * Filters the language list as the user types in the search box. Each change first restores the
 * full list into flagItems; then, for a non-empty query, it keeps only the items whose name
 * contains the query, ignoring case. Only onTextChanged does any work. The adapter is told to
 * redraw after the reset and again after each item is checked.
 */
package ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.renlalio.imagetotext.Activity.SelectLanguageActivity;

import java.util.ArrayList;
import java.util.Iterator;

import model.LanguageItem;

public final class SearchTextWatcher implements TextWatcher {

   public final SelectLanguageActivity activity;

   public SearchTextWatcher(SelectLanguageActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      SelectLanguageActivity languageActivity = this.activity;
      int size = languageActivity.languageList.size();
      ArrayList items = languageActivity.flagItems;
      if(items != null) {
         items.clear();
         languageActivity.flagItems.addAll(languageActivity.languageList);
      }
      languageActivity.recyclerView.setVisibility(View.VISIBLE);
      languageActivity.emptyView.setVisibility(View.GONE);
      languageActivity.languageAdapter.mObservable.notifyChanged();

      Log.d("TAG", "  " + size);
      // An empty query leaves the full list shown, as restored above.
      if(!languageActivity.searchEditText.getText().toString().equals("")) {
         String query = languageActivity.searchEditText.getText().toString().toLowerCase();
         ArrayList matches = new ArrayList();
         Iterator iterator = languageActivity.languageList.iterator();

         while(iterator.hasNext()) {
            LanguageItem item = (LanguageItem)iterator.next();
            // Example: for items English, French, German and the query "fr", English shows the
            // empty view, French shows the list again, and German changes nothing because matches
            // is no longer empty; flagItems ends as [French].
            if(item != null && item.name.toLowerCase().contains(query)) {
               matches.add(item);
               Log.e("fhisdukfg", "log----===--   ddd");
               languageActivity.recyclerView.setVisibility(View.VISIBLE);
               languageActivity.emptyView.setVisibility(View.GONE);
            } else if(matches.isEmpty()) {
               Log.e("fhisdukfg", "log----===--   No Search Found");
               languageActivity.recyclerView.setVisibility(View.GONE);
               languageActivity.emptyView.setVisibility(View.VISIBLE);
            }

            // flagItems is replaced by the matches found so far on every pass, so it holds the
            // final result only after the loop ends.
            ArrayList filtered = languageActivity.flagItems;
            if(filtered != null) {
               filtered.clear();
               languageActivity.flagItems.addAll(matches);
            }

            languageActivity.languageAdapter.mObservable.notifyChanged();
         }
      }
   }
}
