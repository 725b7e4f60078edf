// Stand-in for Google Mobile Ads' audio capabilities reader: the broadcast's intent is the capabilities.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;

public final class oO {
    public static Object b(Context context, Intent intent, Fj attributes, AudioDeviceInfo device) {
        return intent;
    }
}
