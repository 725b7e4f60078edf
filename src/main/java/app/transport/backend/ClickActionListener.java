/*
 * Runs a click action in one of two modes. The method-name constructor fixes index at 2. The first
 * click searches the view's context chain for a public method of that name taking a View, then
 * caches the Method in target and its Context in host, so later clicks only invoke it. The other
 * constructor takes index 0 or 1 to confirm a volume or battery-percent dialog. The SeekBar's
 * progress goes into a fragment field and the TextView, is stored under a key picked by which
 * fragment TextView was passed, and the dialog is dismissed.
 */
package app.transport.backend;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alnerel.melrinia.ui.notifications.NotificationsFragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ClickActionListener implements android.view.View.OnClickListener {
    public final int index;
    /**
     * The fragment in confirm mode; in method mode, the Context owning the resolved method, set on
     * the first click.
     */
    public Object host;
    /**
     * A method name in method mode, or the value TextView in confirm mode.
     */
    public final Object valueOrName;
    public final android.view.View view;
    /**
     * The dialog in confirm mode; in method mode, null until the first click stores the resolved
     * Method, which skips the lookup on later clicks.
     */
    public Object target;

    public ClickActionListener(android.view.View view, String methodName) {
        this.index = 2;
        this.view = view;
        this.valueOrName = methodName;
    }

    public ClickActionListener(NotificationsFragment fragment, SeekBar seekBar, TextView textView, AlertDialog dialog, int i) {
        this.index = i;
        this.host = fragment;
        this.view = seekBar;
        this.valueOrName = textView;
        this.target = dialog;
    }

    public final void onClick(android.view.View view) {
        switch (this.index) {
            case 0: {
                int prog = ((SeekBar) this.view).getProgress();
                NotificationsFragment host = (NotificationsFragment) this.host;
                host.tempProgress = prog;
                String p = String.valueOf(((SeekBar) this.view).getProgress());
                TextView textView = (TextView) this.valueOrName;
                textView.setText(p);
                // Matching is by reference: fullVolumeText with progress 40 stores 40 under
                // "fullVolume". A TextView matching none of these is updated, but nothing is
                // stored.
                if (textView == host.connectedVolumeText) {
                    Log.i("Volume Connected", "saved: " + host.tempProgress);
                    host.preferences.putInt("connectedVolume", host.tempProgress);
                }
                if (textView == host.disconnectedVolumeText) {
                    Log.i("Volume Disconnect", "saved: " + host.tempProgress);
                    host.preferences.putInt("disconnectedVolume", host.tempProgress);
                }
                if (textView == host.fullVolumeText) {
                    Log.i("Volume Full", "saved: " + host.tempProgress);
                    host.preferences.putInt("fullVolume", host.tempProgress);
                }
                if (textView == host.lowVolumeText) {
                    Log.i("Volume Low", "saved: " + host.tempProgress);
                    host.preferences.putInt("lowVolume", host.tempProgress);
                }
                if (textView == host.tempVolumeText) {
                    Log.i("Volume Temp", "saved: " + host.tempProgress);
                    host.preferences.putInt("tempVolume", host.tempProgress);
                }
                ((AlertDialog) this.target).dismiss();
                break;
            }
            case 1: {
                // Progress 80 shows "80%", but only the plain 80 is stored.
                int prog = ((SeekBar) this.view).getProgress();
                NotificationsFragment host = (NotificationsFragment) this.host;
                host.volumeProgress = prog;
                String p = ((SeekBar) this.view).getProgress() + "%";
                TextView textView = (TextView) this.valueOrName;
                textView.setText(p);
                if (textView == host.fullPercentText) {
                    host.preferences.putInt("FullBatteryPercent", host.volumeProgress);
                }
                if (textView == host.lowPercentText) {
                    host.preferences.putInt("LowBatteryPercent", host.volumeProgress);
                }
                ((AlertDialog) this.target).dismiss();
                break;
            }
            default: {
                // Resolve the onClick handler method once, walking up the context chain
                if (this.target == null) {
                    // The lookup uses the context of the constructor's view, not the clicked view.
                    Context context = this.view.getContext();
                    do {
                        if (context == null) {
                            int viewId = this.view.getId();
                            // An id of -1 means no id, so the suffix stays empty; otherwise the
                            // id's resource entry name is appended.
                            String idSuffix = viewId == -1 ? "" : " with id '" + this.view.getContext().getResources().getResourceEntryName(viewId) + "'";
                            throw new IllegalStateException("Could not find method " + this.valueOrName + "(View) in a parent or ancestor Context for android:onClick attribute defined on view " + this.view.getClass() + idSuffix);
                        }
                        try {
                            // Restricted contexts are skipped, and getMethod finds only public
                            // methods, inherited ones included.
                            if (!context.isRestricted()) {
                                Method method = context.getClass().getMethod((String) this.valueOrName, android.view.View.class);
                                if (method != null) {
                                    this.target = method;
                                    this.host = context;
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException e2) {
                            // Not declared on this context; try its base context
                        }
                        // Only a ContextWrapper unwraps further; any other context ends the chain,
                        // so the next pass throws.
                        context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
                    } while (true);
                }
                try {
                    ((Method) this.target).invoke((Context) this.host, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
                break;
            }
        }
    }
}
