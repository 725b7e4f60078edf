/*
 * Dismisses the AlertDialog it was built with on every click. Indexes 0, 1 and 3 first log an
 * empty "response" line, while every other index only dismisses.
 */
package app.transport.backend;

import android.util.Log;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissClickListener implements android.view.View.OnClickListener {
    /**
     * Only decides whether the log line is written; every branch dismisses the dialog.
     */
    public final int index;
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    public final void onClick(android.view.View view) {
        switch (this.index) {
            case 0: {
                Log.i("response", "is: ");
                this.dialog.dismiss();
                break;
            }
            case 1: {
                Log.i("response", "is: ");
                this.dialog.dismiss();
                break;
            }
            case 3: {
                Log.i("response", "is: ");
                this.dialog.dismiss();
                break;
            }
            case 4:
            case 5:
            case 6:
            case 7:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
