/*
 * Callback that gets a view's wrapped insets and returns those to pass on.
 */
package view;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
