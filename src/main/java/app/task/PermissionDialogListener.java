/*
 * Handles two kinds of click from the usage access screen. Kind 0 opens the system power usage
 * settings from the owning fragment's context. Any other kind builds and shows a custom permission
 * dialog: it inflates a layout, applies two typefaces taken from the owner's MelriNiaHelper, and
 * wires the yes button to a PermissionClickListener and the no button to a
 * DialogDismissClickListener, both of which get the same AlertDialog. The helper's context, store
 * and value fields are cast to Context and Typeface, so they must hold those types before a click.
 */
package app.task;

import app.melrinia.MelriNiaHelper;

import app.melrinia.listeners.PermissionClickListener;

import app.transport.backend.DialogDismissClickListener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alnerel.melrinia.R;

public final class PermissionDialogListener implements View.OnClickListener {
    public final int kind;
    public final UsageAccessFragment owner;

    public PermissionDialogListener(UsageAccessFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Link to PowerUsageSummary Settings
                Intent linkSettingsBatteryIntent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                try {
                    final Context fragmentHost = owner.getContext();
                    // A null owner.getContext() means the fragment is not attached. Only
                    // ActivityNotFoundException is caught, so this exception propagates to the
                    // caller.
                    if (fragmentHost == null) {
                        throw new IllegalStateException("Fragment " + owner + " not attached to Activity");
                    }
                    fragmentHost.startActivity(linkSettingsBatteryIntent, null);
                    // This break and the one in the catch both end case 0, so it never falls
                    // through into the dialog code below.
                    break;
                } catch (ActivityNotFoundException e1) {
                    break;
                }
            default:
                Log.i("Access Permission", "Dialog");
                Typeface typeface1;
                Typeface typeface2;
                int positiveId = R.id.alertDialogYes;
                int negativeId = R.id.alertDialogNo;

                // inflate permission message view.
                MelriNiaHelper melriNiaHelper = owner.host;
                // The dialog uses the helper's context, not the fragment's getContext, so this
                // branch does not check whether the fragment is attached.
                Context context = (Context) melriNiaHelper.context;
                LayoutInflater activityInflater = LayoutInflater.from(context);
                // With a null parent, the layout's root layout attributes are not applied as
                // layout params; the builder places the view inside the dialog.
                View view = activityInflater.inflate(R.layout.alert_dialog_permission_layout, null, false);

                // to set permission message, and custom buttons.
                TextView alertTitle = (TextView) view.findViewById(R.id.permissionAlert_title);
                TextView alertInfo = (TextView) view.findViewById(R.id.permissionAlert_info);
                TextView alertSubInfo = (TextView) view.findViewById(R.id.permissionAlert_subInfo);
                // The yes and no buttons belong to the inflated layout, not to the builder, so
                // their listeners are set directly on the views below.
                Button alertButtonYes = (Button) view.findViewById(positiveId);
                Button alertButtonNo = (Button) view.findViewById(negativeId);

                // setting fonts
                typeface1 = (Typeface) melriNiaHelper.store;
                // Only the title and the info text get custom typefaces; the sub info text keeps
                // the font the layout gives it.
                alertTitle.setTypeface(typeface1);
                typeface2 = (Typeface) melriNiaHelper.value;
                alertInfo.setTypeface(typeface2);

                // dialog builder with the custom view
                AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
                builder2.setView(view);
                // linked AlertDialog Builder to custom layout view.
                builder2.setCancelable(false);
                // set as false to avoid onBackPressed to close the dialog.
                builder2.create();

                AlertDialog alertDialog;
                // The dialog created here is the one that is shown and the one both button
                // listeners receive.
                alertDialog = builder2.create();

                // dialog button listener.
                alertButtonYes.setOnClickListener(new PermissionClickListener(melriNiaHelper, alertDialog, 1));
                // Setting cancelable to false earlier means these buttons are the dialog's way to
                // close.
                alertButtonNo.setOnClickListener(new DialogDismissClickListener(alertDialog, 6));

                // to set transparent background.
                Window selectedWindow = alertDialog.getWindow();
                int transparentColor = 0;
                Drawable colorDrawable = new ColorDrawable(transparentColor);
                // A ColorDrawable of color 0 is fully transparent, so the window draws no
                // background of its own around the inflated view.
                selectedWindow.setBackgroundDrawable(colorDrawable);
                alertDialog.show();
        }
    }

}
