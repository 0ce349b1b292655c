// Stand-in for androidx.recyclerview's item holder info: a row's left and top before or after a layout.
package androidx.recyclerview.widget;

public class ItemHolderInfo {
    public int left;
    public int top;
}
