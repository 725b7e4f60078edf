// Stand-in for Material's NavigationBarMenuView: the menu and presenter that an item click goes through.
package navigation;

import menu.MenuItemImpl;

public abstract class NavigationMenuView {
    public Menu menu;
    public Object presenter;

    public interface Menu {
        boolean performItemAction(MenuItemImpl item, Object presenter, int flags);
    }
}
