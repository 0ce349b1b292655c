// Stand-in for a string helper of the ML SDK: joins three parts.
package com.google.android.gms.internal.firebase_ml;

public final class x3_2 {
    public static String h(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }
}
