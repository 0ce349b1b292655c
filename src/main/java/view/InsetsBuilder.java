package view;

import graphics.InsetValues;

/**
 * Builds new insets from existing ones with some values replaced.
 */
public abstract class InsetsBuilder {
    public abstract void setSystemWindowInsets(InsetValues values);

    public abstract WindowInsetsWrapper build();
}
