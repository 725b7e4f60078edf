/*
 * Keeps the fragment's selectedRepeat in step with the repeat RadioGroup. On each check change, it
 * finds the checked RadioButton in the held view, logs its text and id, and maps radio_0 through
 * radio_6 onto 1 through 7. RepeatSelectionClickListener reads the value when the choice is
 * confirmed.
 */
package app.transport.backend;

import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alnerel.melrinia.R;
import com.alnerel.melrinia.ui.notifications.NotificationsFragment;

public final class RepeatRadioGroupListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    public final NotificationsFragment fragment;
    public final android.view.View view;

    public RepeatRadioGroupListener(NotificationsFragment fragment, android.view.View view) {
        this.fragment = fragment;
        this.view = view;
    }

    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The button is looked up by the group's current checked id rather than the checkedId
        // argument, and only inside the view given to the constructor.
        RadioButton radioButton = (RadioButton) this.view.findViewById(group.getCheckedRadioButtonId());
        String id = radioButton.getText().toString();
        Log.i("Radio group", "is:" + radioButton.getId() + " id: " + id);

        // radio_N gives selectedRepeat N+1. Other ids leave selectedRepeat at its previous value.
        if (radioButton.getId() == R.id.radio_0) {
            this.fragment.selectedRepeat = 1;
        }
        if (radioButton.getId() == R.id.radio_1) {
            this.fragment.selectedRepeat = 2;
        }
        if (radioButton.getId() == R.id.radio_2) {
            this.fragment.selectedRepeat = 3;
        }
        if (radioButton.getId() == R.id.radio_3) {
            this.fragment.selectedRepeat = 4;
        }
        if (radioButton.getId() == R.id.radio_4) {
            this.fragment.selectedRepeat = 5;
        }
        if (radioButton.getId() == R.id.radio_5) {
            this.fragment.selectedRepeat = 6;
        }
        if (radioButton.getId() == R.id.radio_6) {
            this.fragment.selectedRepeat = 7;
        }
    }
}
