/*
 * Receives binder transactions for the IAdClickListener descriptor and passes each click on to the
 * delegate's handleClick().
 */
package app.melrinia;

import android.os.Parcel;

import com.google.android.gms.internal.ads.F7;

public final class AdClickListenerStub extends F7 implements AdClickListener {
    public final AdClickDelegate listener;

    public AdClickListenerStub(AdClickDelegate delegate) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.listener = delegate;
    }

    /**
     * Only code 1 is handled: it runs onAdClicked() and writes a no-exception reply before
     * returning true; any other code returns false with the reply untouched.
     */
    @Override
    public final boolean B3(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                onAdClicked();
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onAdClicked() {
        this.listener.handleClick();
    }
}
