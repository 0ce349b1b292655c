package recycler;

import android.view.View;

/** Reads the edges of a list and of its rows along one axis. */
public interface BoundsCallback {
    int parentStart();

    int parentEnd();

    int childStart(View view);

    int childEnd(View view);

    View childAt(int index);
}
