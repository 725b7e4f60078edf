// Stand-in for Material's BottomNavigationMenuView: the bottom bar's navigation menu view.
package bottomnav;

import navigation.NavigationMenuView;

public abstract class BottomNavigationMenuView extends NavigationMenuView {
}
