/*
 * Sets the system bar insets by type instead of through the deprecated system window setter,
 * reusing the parent's builder.
 */
package view;

import android.view.WindowInsets;

import graphics.InsetValues;

public class InsetsBuilderApi30 extends InsetsBuilderApi29 {
    public InsetsBuilderApi30(WindowInsetsWrapper insets) {
        super(insets);
    }

    @Override
    public void setSystemWindowInsets(InsetValues values) {
        builder.setInsets(WindowInsets.Type.systemBars(), values.toPlatform());
    }
}
