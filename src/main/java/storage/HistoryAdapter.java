/*
 * Adapts a list of four-string rows for the recycler base class. getCount sizes the list, create
 * inflates a row and caches its four text views in a ChatMessageHolder, and bind copies one row
 * into them by position. The list is held by reference, so changes to it show once rows are bound
 * again.
 */
package storage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlalio.imagetotext.R;

import java.util.List;

import recycler.ItemAdapter;
import recycler.ItemHolder;
import translator.ui.ChatMessageHolder;

/** Lists the rows of {@link HistoryStore#load()}: source language and text left, target right. */
public final class HistoryAdapter extends ItemAdapter {
    /**
     * Each entry needs at least four elements; bind reads indexes 0 to 3 and throws
     * ArrayIndexOutOfBoundsException on a shorter array.
     */
    public final List<String[]> rows;

    public HistoryAdapter(List<String[]> rows) {
        this.rows = rows;
    }

    @Override
    public final int getCount() {
        return this.rows.size();
    }

    @Override
    public final void bind(ItemHolder itemHolder, int position) {
        // The cast assumes the holder came from create; a holder of any other type throws
        // ClassCastException.
        ChatMessageHolder holder = (ChatMessageHolder) itemHolder;
        String[] row = this.rows.get(position);
        holder.nameText.setText(row[0]);
        holder.bodyText.setText(row[1]);
        holder.sentNameText.setText(row[2]);
        holder.sentBodyText.setText(row[3]);
    }

    @Override
    public final ItemHolder create(ViewGroup parent) {
        // The chat row's two sides hold the source (left) and the translation (right).
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_received, parent, false);
        ChatMessageHolder holder = new ChatMessageHolder(view);
        // Looking the views up once here spares bind a findViewById call for every row it fills.
        holder.nameText = view.findViewById(R.id.text_message_name);
        holder.bodyText = view.findViewById(R.id.text_message_body);
        holder.sentNameText = view.findViewById(R.id.text_message_name1);
        holder.sentBodyText = view.findViewById(R.id.text_message_body1);
        return holder;
    }
}
