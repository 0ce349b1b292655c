/*
 * Shows LanguageItem rows with a name and a flag bitmap; tapping a row hands its position to a
 * LanguageClickListener, which stores the choice and closes the activity. activity, languages and
 * mode are set by the caller, as there is no constructor for them. mode decides whether the choice
 * is saved as the source or the target language.
 */
package translator.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlalio.imagetotext.R;

import java.util.ArrayList;

import model.LanguageItem;
import recycler.ItemAdapter;
import recycler.ItemHolder;

public final class LanguageAdapter extends ItemAdapter {
    public Activity activity;
    public ArrayList languages;
    public int mode;
    @Override
    public final int getCount() {
        // languages must be assigned before the first layout, or this throws NullPointerException.
        return languages.size();
    }

    @Override
    public final void bind(ItemHolder viewHolder, int position) {

        LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
        holder.langNameView.setText(((LanguageItem) this.languages.get(position)).name);
        holder.flagView.setImageBitmap(((LanguageItem) this.languages.get(position)).flag);

        // Each bind sets a new listener holding this row's current position, replacing the old one
        // on a reused view.
        LanguageClickListener listener = new LanguageClickListener(this, position);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public final ItemHolder create(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_select_lang, parent, false);

        LanguageViewHolder holder = new LanguageViewHolder(view);
        holder.langNameView = view.findViewById(R.id.tv_langs);
        holder.flagView = view.findViewById(R.id.iv_flag);

        return holder;
    }
}
