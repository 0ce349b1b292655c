/*
 * Holds a chat row's views: the plain-named fields belong to the left half and the sent-prefixed
 * ones to the right; ChatMessageAdapter.create fills all of them after construction.
 */
package translator.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.ItemHolder;

public final class ChatMessageHolder extends ItemHolder {
    public TextView bodyText;
    public TextView nameText;
    public TextView sentBodyText;
    public TextView sentNameText;

    public LinearLayout leftLayout;
    public LinearLayout rightLayout;

    public ChatMessageHolder(View view) {
        super(view);
    }
}
