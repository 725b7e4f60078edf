/*
 * Binder subclass with no members of its own.
 */
package app.battery.receiver2;

import android.os.Binder;

public final class LocalBinder extends Binder {
}
