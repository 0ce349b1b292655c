// Stand-in for androidx.recyclerview's LinearLayoutManager (not served): the RecyclerView
// stand-in always lays its rows out vertically, one under another.
package androidx.recyclerview.widget;

import android.content.Context;

import recycler.LayoutManagerBase;

public class LinearLayoutManager extends LayoutManagerBase {
    public LinearLayoutManager(int orientation) {
    }

    public LinearLayoutManager(Context context) {
    }
}
