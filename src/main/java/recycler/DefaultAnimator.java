package recycler;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

/**
 * The lists' item animator. Animations are queued and start together when the list runs them:
 * additions fade in, removals fade out and leave the list, moves slide from their old place to the
 * new one. A holder is recyclable again once its animation ends.
 */
public class DefaultAnimator {
    public final ArrayList<ItemHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<ItemHolder> pendingRemovals = new ArrayList<>();
    private final ArrayList<ItemHolder> pendingMoves = new ArrayList<>();

    /** The view already stands at (toX, toY); it is shifted back to (fromX, fromY) to slide. */
    public boolean animateItemMove(ItemHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        int dx = toX - fromX - (int) view.getTranslationX();
        int dy = toY - fromY - (int) view.getTranslationY();
        resetAnimation(holder);
        if (dx == 0 && dy == 0) {
            holder.setIsRecyclable(true);
            return false;
        }
        view.setTranslationX(-dx);
        view.setTranslationY(-dy);
        pendingMoves.add(holder);
        return true;
    }

    /** Stops the holder's animation and drops it from the queues. */
    public void resetAnimation(ItemHolder holder) {
        holder.itemView.animate().cancel();
        pendingAdditions.remove(holder);
        pendingRemovals.remove(holder);
        pendingMoves.remove(holder);
    }

    public void runPendingAnimations() {
        for (ItemHolder holder : pendingRemovals) {
            View view = holder.itemView;
            start(holder, view.animate().alpha(0f), () -> {
                view.setAlpha(1f);
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            });
        }
        for (ItemHolder holder : pendingMoves) start(holder, holder.itemView.animate().translationX(0f).translationY(0f), null);
        for (ItemHolder holder : pendingAdditions) start(holder, holder.itemView.animate().alpha(1f), null);
        pendingRemovals.clear();
        pendingMoves.clear();
        pendingAdditions.clear();
    }

    private void start(ItemHolder holder, ViewPropertyAnimator animator, Runnable end) {
        animator.setDuration(250).withEndAction(() -> {
            if (end != null) end.run();
            holder.setIsRecyclable(true);
        }).start();
    }
}
