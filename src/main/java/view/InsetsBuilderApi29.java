/*
 * Builds insets through the platform WindowInsets.Builder seeded with the given insets, so values
 * not set here carry over.
 */
package view;

import android.view.WindowInsets;

import graphics.InsetValues;

public class InsetsBuilderApi29 extends InsetsBuilder {
    /**
     * Package-visible so the API 30 subclass can set insets by type on this same builder.
     */
    final WindowInsets.Builder builder;

    public InsetsBuilderApi29(WindowInsetsWrapper insets) {
        builder = new WindowInsets.Builder(insets.toWindowInsets());
    }

    @Override
    public void setSystemWindowInsets(InsetValues values) {
        builder.setSystemWindowInsets(values.toPlatform());
    }

    @Override
    public WindowInsetsWrapper build() {
        return new WindowInsetsWrapper(builder.build());
    }
}
