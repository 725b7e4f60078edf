// Stand-in for AppCompat's MenuItemImpl: a menu item's checked state.
package menu;

public class MenuItemImpl {
    public boolean checked;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
