/*
 * Handles a click on one repeat choice. The constructor binds the value to apply and the seven
 * RadioButtons, and onClick writes that value into the fragment's selectedRepeat, checks the
 * matching button and dismisses the dialog. The same selectedRepeat field is set by
 * RepeatRadioGroupListener and read by RepeatSelectionClickListener, which stores and displays the
 * choice.
 */
package app.transport.backend;

import android.util.Log;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.alnerel.melrinia.ui.notifications.NotificationsFragment;

public final class RepeatOptionClickListener implements android.view.View.OnClickListener {
    public final NotificationsFragment fragment;
    /**
     * Value n checks repeatOptionN, so 6 checks repeatOption6. A value outside 1 to 7 is still
     * stored but checks no button.
     */
    public final int value;
    public final RadioButton repeatOption1; 
    public final RadioButton repeatOption2; 
    public final RadioButton repeatOption3; 
    public final RadioButton repeatOption4; 
    public final RadioButton repeatOption5; 
    public final RadioButton repeatOption6; 
    public final RadioButton repeatOption7;
    public final AlertDialog dialog;

    public RepeatOptionClickListener(NotificationsFragment fragment, int i, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, RadioButton radioButton6, RadioButton radioButton7, AlertDialog dialog) {
        this.fragment = fragment;
        this.value = i;
        this.repeatOption1 = radioButton;
        this.repeatOption2 = radioButton2;
        this.repeatOption3 = radioButton3;
        this.repeatOption4 = radioButton4;
        this.repeatOption5 = radioButton5;
        this.repeatOption6 = radioButton6;
        this.repeatOption7 = radioButton7;
        this.dialog = dialog;
    }

    public final void onClick(android.view.View view) {
        Log.i("response", "is: ");
        NotificationsFragment frag = this.fragment;
        // Save selected value to mutable fragment state
        frag.selectedRepeat = this.value;

        // The checks read the field just written, so the button checked is the one matching
        // this.value.
        if (frag.selectedRepeat == 1) {
            this.repeatOption1.setChecked(true);
        }
        if (frag.selectedRepeat == 2) {
            this.repeatOption2.setChecked(true);
        }
        if (frag.selectedRepeat == 3) {
            this.repeatOption3.setChecked(true);
        }
        if (frag.selectedRepeat == 4) {
            this.repeatOption4.setChecked(true);
        }
        if (frag.selectedRepeat == 5) {
            this.repeatOption5.setChecked(true);
        }
        if (frag.selectedRepeat == 6) {
            this.repeatOption6.setChecked(true);
        }
        if (frag.selectedRepeat == 7) {
            this.repeatOption7.setChecked(true);
        }
        this.dialog.dismiss();
    }
}
