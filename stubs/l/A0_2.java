// Stand-in for AppCompat's ListPopupWindow: holds the drop-down list that its item-selected listener updates.
package l;

public class A0_2 {
    public p0_2 k;
}
