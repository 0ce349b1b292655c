// Stand-in for the list's item holder info (a row's left and top before or after a layout).
package com.google.android.gms.internal.ads;

public class o1_2 {
    public int a;
    public int b;
}
