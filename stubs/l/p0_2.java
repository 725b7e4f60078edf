// Stand-in for AppCompat's DropDownListView: a ListView whose selection can be hidden and whose state refresh waits for a pending hover.
package l;

import android.content.Context;
import android.widget.ListView;

public class p0_2 extends ListView {
    public Object t;
    public boolean listSelectionHidden;

    public p0_2(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }

    @Override
    public void drawableStateChanged() {
        if (t == null) {
            // Unlike AppCompat's DropDownListView, this never re-enables or updates the list
            // selector after the state change.
            super.drawableStateChanged();
        }
    }
}
