package recycler;

import android.view.View;

/**
 * One row of a list and its views. The list marks it invalid when the data changed until it is
 * bound again, and does not reuse it while it is not recyclable (e.g. during an animation).
 */
public abstract class ItemHolder {
    public final View itemView;
    public int viewType;
    public boolean invalid;
    public boolean recyclable = true;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }

    public void setIsRecyclable(boolean recyclable) {
        this.recyclable = recyclable;
    }

    public boolean isInvalid() {
        return invalid;
    }
}
