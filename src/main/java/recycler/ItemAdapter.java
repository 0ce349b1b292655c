package recycler;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Base of the list adapters. The list registers with {@link #mObservable} and is told through it
 * when the data changed or one item was inserted.
 */
public abstract class ItemAdapter {
    public final AdapterDataObservable mObservable = new AdapterDataObservable();

    public abstract int getCount();

    public long getId(int position) {
        return -1L;
    }

    public int getViewType(int position) {
        return 0;
    }

    public abstract void bind(ItemHolder holder, int position);

    public abstract ItemHolder create(ViewGroup parent);

    public interface Observer {
        void changed();

        void inserted(int position);
    }

    public static final class AdapterDataObservable {
        public final ArrayList<Observer> observers = new ArrayList<>();

        public void notifyChanged() {
            for (Observer observer : observers) observer.changed();
        }

        public void notifyItemInserted(int position) {
            for (Observer observer : observers) observer.inserted(position);
        }
    }
}
