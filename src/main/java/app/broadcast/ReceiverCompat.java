/*
 * Registers a broadcast receiver with a permission picked from the caller's flags, and starts
 * foreground services, as static helpers over Context. When bit 4 of flags is set and no broadcast
 * permission is given, the receiver is guarded by a permission named after the package, which the
 * app must hold. In every other case the given permission and bit 1 of flags go straight to
 * Context.
 */
package app.broadcast;

import util.Strings;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.core.content.ContextCompat;

public abstract class ReceiverCompat {
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver role, IntentFilter filter, String broadcastPermission, Handler scheduler, int flags) {
        String permission;
        // A not-exported receiver without its own permission is guarded by the app's private permission.
        if ((flags & 4) != 0 && broadcastPermission == null) {
            // checkSelfPermission returns 0 only when the permission is granted, so any other
            // value throws before the receiver is added.
            if (ContextCompat.checkSelfPermission(context, (permission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION")) != 0) {
                throw new RuntimeException(Strings.concat("Permission ", permission, " is required by your application to receive broadcasts, please add it to your manifest"));
            }
            return context.registerReceiver(role, filter, permission, scheduler);
        }
        // Only bit 1 of flags is forwarded on this path.
        return context.registerReceiver(role, filter, broadcastPermission, scheduler, flags & 1);
    }

    public static ComponentName startForegroundServiceCompat(Context context, Intent service) {
        return context.startForegroundService(service);
    }
}
