// Stand-in for androidx.recyclerview's RecyclerView (not served): a plain vertical list that
// creates and binds one holder per item of its adapter and rebinds when the adapter reports a
// change or an insertion. Rows are not scrolled or recycled off screen.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import recycler.DefaultAnimator;
import recycler.ItemAdapter;
import recycler.ItemHolder;
import recycler.ItemLayoutParams;

public class RecyclerView extends ViewGroup implements ItemAdapter.Observer {
    /** The item animator. */
    public DefaultAnimator mItemAnimator;
    /** Holders kept for reuse. */
    public final Recycler mRecycler = new Recycler();
    private final ArrayList<ItemHolder> holders = new ArrayList<>();
    private final Runnable animationRunner = () -> mItemAnimator.runPendingAnimations();
    private ItemAdapter adapter;
    private LinearLayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.parent = this;
        layoutManager.width = getWidth();
    }

    public void setItemAnimator(DefaultAnimator animator) {
        mItemAnimator = animator;
    }

    public void setAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        // An adapter set earlier stays observed, unlike the library, which unregisters the old
        // adapter.
        adapter.mObservable.observers.add(this);
        changed();
    }

    /** Posts the run of the animator's queued animations. */
    public void postAnimationRunner() {
        // Posts on every call, unlike the library, which posts once until the runner has run, and
        // only while attached.
        post(animationRunner);
    }

    /** Keeps an animating holder's view shown in the list. */
    public void addAnimatingView(ItemHolder holder) {
        if (holder.itemView.getParent() == null) addView(holder.itemView);
    }

    @Override
    public void changed() {
        // Rebinds every row at once, unlike the library, which marks rows invalid and rebinds them
        // in its next layout pass.
        for (ItemHolder holder : holders) {
            holder.invalid = true;
            if (holder.recyclable) mRecycler.scrap.add(holder);
        }
        holders.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) insert(i);
    }

    @Override
    public void inserted(int position) {
        insert(position);
        // Rebinds each row after the new one, unlike the library, which only shifts their
        // positions.
        for (int i = position + 1; i < holders.size(); i++) adapter.bind(holders.get(i), i);
    }

    private void insert(int position) {
        int type = adapter.getViewType(position);
        ItemHolder holder = mRecycler.take(type);
        if (holder == null) {
            holder = adapter.create(this);
            holder.viewType = type;
        }
        adapter.bind(holder, position);
        holder.invalid = false;
        holders.add(position, holder);
        addView(holder.itemView, position);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = getPaddingTop() + getPaddingBottom();
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemLayoutParams lp = (ItemLayoutParams) child.getLayoutParams();
            measureChildWithMargins(child, widthSpec, lp.decorInsets.left + lp.decorInsets.right, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + lp.decorInsets.top + lp.decorInsets.bottom;
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + lp.decorInsets.left + lp.decorInsets.right);
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutManager != null) layoutManager.width = r - l;
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemLayoutParams lp = (ItemLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin + lp.decorInsets.left;
            top += lp.topMargin + lp.decorInsets.top;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin + lp.decorInsets.bottom;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ItemLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new ItemLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new ItemLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof ItemLayoutParams;
    }

    public static final class Recycler {
        final ArrayList<ItemHolder> scrap = new ArrayList<>();

        /** Takes the holder out of the reusable ones. */
        public void unscrapView(ItemHolder holder) {
            scrap.remove(holder);
        }

        ItemHolder take(int type) {
            for (ItemHolder holder : scrap) {
                if (holder.viewType == type && holder.recyclable) {
                    scrap.remove(holder);
                    return holder;
                }
            }
            return null;
        }
    }
}
