/*
 * Builds insets on older platform levels by replacing the system window values of a WindowInsets.
 */
package view;

import android.view.WindowInsets;

import graphics.InsetValues;

public class InsetsBuilderApi20 extends InsetsBuilder {
    private WindowInsets insets;

    public InsetsBuilderApi20(WindowInsetsWrapper insets) {
        this.insets = insets.toWindowInsets();
    }

    @Override
    public void setSystemWindowInsets(InsetValues v) {
        // replaceSystemWindowInsets returns a new object, so the field must be reassigned or build
        // would return the old values.
        insets = insets.replaceSystemWindowInsets(v.left, v.top, v.right, v.bottom);
    }

    @Override
    public WindowInsetsWrapper build() {
        return new WindowInsetsWrapper(insets);
    }
}
