/*
 * Wraps an IBinder, passing it, the descriptor and the code unchanged to F2.a_2.
 */
package app.melrinia;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy extends F2.a_2 implements IInterface {
    public BinderProxy(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}
