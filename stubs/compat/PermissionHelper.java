// Stand-in for AndroidX ActivityCompat.requestPermissions.
package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class PermissionHelper {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
