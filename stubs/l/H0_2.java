// Stand-in for AppCompat's ResourceManagerInternal: loads a drawable through AppCompatResources.
package l;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public class H0_2 {
    public Drawable c(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
