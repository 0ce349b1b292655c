/*
 * Holds a language row's flag image and name text, which LanguageAdapter.create looks up and bind
 * fills.
 */
package translator.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemHolder;

public final class LanguageViewHolder extends ItemHolder {
    public ImageView flagView;
    public TextView langNameView;
    public LanguageViewHolder(View view) {
        super(view);
    }
}
