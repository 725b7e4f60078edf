// Stand-in for the consent SDK's form-loaded listener: shows the form; its dismissal goes to the form listener.
package R0;

import H0.ResultCallback;
import H2.AdCallback;
import H2.c_2;

import app.melrinia.listeners.ConsentFormListener;

import com.alnerel.melrinia.MainActivity;

public final class ConsentCallback implements AdCallback {
    public final int kind;
    public final MainActivity activity;
    public final ConsentFormListener listener;

    public ConsentCallback(int kind, MainActivity activity, ConsentFormListener listener) {
        this.kind = kind;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void j(Object form) {
        ((c_2) form).show(activity, new ResultCallback(12, listener));
    }
}
