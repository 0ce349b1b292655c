/*
 * Shows a list of ChatMessage objects in rows that each hold both a left and a right bubble; bind
 * shows one bubble and hides the other according to the message type. All rows come from the same
 * layout, and create looks up their views once.
 */
package translator.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlalio.imagetotext.R;

import java.util.ArrayList;
import java.util.List;

import model.ChatMessage;
import recycler.ItemAdapter;
import recycler.ItemHolder;

public final class ChatMessageAdapter extends ItemAdapter {
    public final List messages;

    /**
     * Keeps the caller's list itself, so later changes to it show up in getCount and bind.
     */
    public ChatMessageAdapter(ArrayList param) {
        this.messages = param;
    }

    @Override
    public final int getCount() {
        return this.messages.size();
    }

    @Override
    public final long getId(int position) {
        // Every item reports -1, so rows have no stable ids.
        return -1L;
    }

    @Override
    public final int getViewType(int position) {
        // Each position gets its own view type: three messages yield types 0, 1 and 2.
        return position;
    }

    @Override
    public final void bind(ItemHolder viewHolder, int position) {

        ChatMessageHolder holder = (ChatMessageHolder) viewHolder;

        ChatMessage message = (ChatMessage) this.messages.get(position);

        //pertenece al sender y por lo tanto va a la derecha
        if (message.type.equals("sender")) {
            holder.rightLayout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden bubble's space in the layout.
            holder.leftLayout.setVisibility(View.INVISIBLE);

            holder.sentNameText.setText(message.senderOriginal);
            holder.sentBodyText.setText(message.senderTranslation);
        } else {
            // Receiver rows read receiverOriginal and receiverTranslation, not the sender fields.
            holder.rightLayout.setVisibility(View.INVISIBLE);
            holder.leftLayout.setVisibility(View.VISIBLE);

            holder.nameText.setText(message.receiverOriginal);
            holder.bodyText.setText(message.receiverTranslation);
        }
    }

    @Override
    public final ItemHolder create(ViewGroup parent) {

        // The received-message layout holds both halves, so one inflation serves either kind of
        // message.
        View view = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_message_received, parent, false);

        ChatMessageHolder holder = new ChatMessageHolder(view);
        // Views are looked up once here, so bind only sets text and visibility.
        holder.nameText = view.findViewById(R.id.text_message_name);
        holder.bodyText = view.findViewById(R.id.text_message_body);
        holder.sentNameText = view.findViewById(R.id.text_message_name1);
        holder.sentBodyText = view.findViewById(R.id.text_message_body1);

        holder.leftLayout = view.findViewById(R.id.leyout_left);
        holder.rightLayout = view.findViewById(R.id.leyout_right);

        return holder;
    }
}
