// Stand-in for AppCompatResources.getColorStateList under an obfuscated name.
package C;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

public class f_2 {

    public static ColorStateList b(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}
