package recycler;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Base of the list adapters. The list registers with {@link #a} and is told through it when the
 * data changed ({@code b()}) or one item was inserted ({@code c(position)}).
 */
public abstract class ItemAdapter {
    public final Changes a = new Changes();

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

    public static final class Changes {
        public final ArrayList<Observer> observers = new ArrayList<>();

        public void b() {
            for (Observer observer : observers) observer.changed();
        }

        public void c(int position) {
            for (Observer observer : observers) observer.inserted(position);
        }
    }
}
