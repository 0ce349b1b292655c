package view;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Per-view compat state, dropped with the view.
 */
public final class ViewCompatState {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();
}
