// Stand-in for AndroidX ViewBindings.findChildViewById: finds a view by id among a layout root's children.
package views;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
