/*
 * Drives a TaggedHolder against a live three-row RecyclerView and checks two things. First, item
 * animations queued through it show at once as an offset or alpha and settle after the main looper
 * runs. Second, it reads list and row bounds from padding, margins and decor insets. The field
 * initialisers build the list, its manager and an adapter whose row count a test can lower.
 * calls() wires these together and attaches the list to an activity, so the three holders exist in
 * made before a test reads them.
 */
package recycler;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.*;

import androidx.recyclerview.widget.*;

import app.ui.util.TaggedHolder;

import androidx.recyclerview.widget.ItemHolderInfo;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RecyclerCallsTest {
    final ArrayList<ItemHolder> made = new ArrayList<>();
    int rows = 3;
    final RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication(), null);
    final LinearLayoutManager manager = new LinearLayoutManager(1);
    /**
     * getCount reads rows at each call, so lowering rows and notifying a change rebuilds the list
     * with fewer rows.
     */
    final ItemAdapter adapter = new ItemAdapter() {
        public int getCount() { return rows; }
        public void bind(ItemHolder holder, int position) { holder.itemView.setTag(position); }
        public ItemHolder create(ViewGroup parent) {
            made.add(new ItemHolder(new View(parent.getContext())) {});
            return made.get(made.size() - 1);
        }
    };

    TaggedHolder calls(Object value) {
        list.setLayoutManager(manager);
        list.setItemAnimator(new DefaultAnimator());
        list.setAdapter(adapter);
        // Left padding 5 and right padding 16 are the numbers the bounds test expects back from
        // parentStart and parentEnd.
        list.setPadding(5, 0, 16, 0);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(list);
        TaggedHolder calls = new TaggedHolder(0, true);
        calls.value = value;
        return calls;
    }

    static ItemHolderInfo at(int left, int top) {
        ItemHolderInfo info = new ItemHolderInfo();
        info.left = left;
        info.top = top;
        return info;
    }

    static void runAnimations() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void changesAndMovesQueueTheirAnimationsAndRunThem() {
        TaggedHolder calls = calls(list);
        View first = made.get(0).itemView, second = made.get(1).itemView, third = made.get(2).itemView;
        // A change from top 0 to top 50 is expected to push the row back by -50 so it starts where
        // it was. A null pre-layout info on the second row is expected to leave it at alpha 0
        // until the animations run.
        calls.animateChange(made.get(0), at(0, 0), at(0, 50));
        calls.animateChange(made.get(1), null, at(0, 0));
        assertEquals(-50f, first.getTranslationY(), 0);
        assertEquals(0f, second.getAlpha(), 0);
        runAnimations();
        assertEquals(0f, first.getTranslationY(), 0);
        assertEquals(1f, second.getAlpha(), 0);

        calls.animateMove(made.get(2), at(0, 0), at(10, 40));
        assertEquals(-40f, third.getTranslationY(), 0);
        // After a zero-distance move of the second row and a run, that row's view is expected to
        // be detached from the list.
        calls.animateMove(made.get(1), at(0, 0), at(0, 0));
        runAnimations();
        assertEquals(0f, third.getTranslationY(), 0);
        assertNull(second.getParent());

        // Dropping rows to 1 and notifying marks every holder invalid and binds one row. While the
        // third holder moves, the list is expected to hold that row plus the moving view, then
        // only the bound row.
        rows = 1;
        adapter.mObservable.notifyChanged();
        assertTrue(made.get(2).isInvalid());
        calls.animateMove(made.get(2), at(0, 0), at(0, 30));
        assertEquals(2, list.getChildCount());
        runAnimations();
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void boundsAreReadFromPaddingMarginsAndDecorInsets() {
        TaggedHolder bounds = calls(manager);
        View row = list.getChildAt(1);
        ItemLayoutParams params = (ItemLayoutParams) row.getLayoutParams();
        params.setMargins(4, 0, 6, 0);
        params.decorInsets.set(8, 0, 8, 0);
        row.requestLayout();
        // The layout pass must run before bounds are read, since it repositions the row and resets
        // the manager's width.
        shadowOf(getMainLooper()).idle();
        assertEquals(5, bounds.parentStart());
        assertEquals(list.getWidth() - 16, bounds.parentEnd());
        assertSame(row, bounds.childAt(1));
        // Worked through for width W: the row's left is 5+4+8=17 and its width is W-21-10-16=W-47,
        // so its right is W-30. Adding margin 6 and inset 8 gives W-16, the parent end. Taking the
        // margin and inset off the left gives 5, the parent start.
        assertEquals(5, bounds.childStart(row));
        assertEquals(bounds.parentEnd(), bounds.childEnd(row));
    }
}
