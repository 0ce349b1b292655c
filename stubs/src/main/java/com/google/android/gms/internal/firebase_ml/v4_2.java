package com.google.android.gms.internal.firebase_ml;

/**
 * Stands in for ML Kit's detector key: one text detector per app persistence key.
 */
public class v4_2 {
    public final f4_2 context;

    private v4_2(f4_2 context) {
        this.context = context;
    }

    public static v4_2 a(f4_2 context) {
        return new v4_2(context);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof v4_2 && ((v4_2) o).context.a.d().equals(context.a.d());
    }

    @Override
    public int hashCode() {
        return context.a.d().hashCode();
    }
}
