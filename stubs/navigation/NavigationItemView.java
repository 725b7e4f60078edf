// Stand-in for Material's NavigationBarItemView: a navigation bar item view and its menu item.
package navigation;

import android.content.Context;
import android.widget.FrameLayout;

import menu.MenuItemImpl;

public class NavigationItemView extends FrameLayout {
    public MenuItemImpl itemData;

    public NavigationItemView(Context context) {
        super(context);
    }

    public MenuItemImpl getItemData() {
        return itemData;
    }
}
