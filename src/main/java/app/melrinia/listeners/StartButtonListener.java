/*
 * Handles the start screen's buttons. In mode 0 the click's effect depends on the texts currently
 * shown, which serve as the screen's state. The initial texts begin calibration; the retry texts
 * left by ChargerStatusTask reset the four step indicators and run it again; the done message
 * opens MainActivity and records that calibration finished. Any other mode only closes the
 * activity.
 */
package app.melrinia.listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.alnerel.melrinia.MainActivity;
import com.alnerel.melrinia.R;
import com.alnerel.melrinia.StartActivity;

public final class StartButtonListener implements View.OnClickListener {
    public final StartActivity activity;
    public final int mode;

    public StartButtonListener(StartActivity startActivity, int i) {
        this.mode = i;
        this.activity = startActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                StartActivity startActivity = this.activity;
                // The three checks are separate ifs tested in turn against the current texts, not
                // else-ifs, and each matches only its own strings.
                if (startActivity.skipText.getText().toString().contains(startActivity.getResources().getString(R.string.start_skip_initial))
                        && startActivity.messageText.getText().toString().contains(startActivity.getResources().getString(R.string.start_message_initial))) {
                    startActivity.updateChargerStatus();
                    startActivity.hintText.setAnimation(AnimationUtils.loadAnimation(startActivity, R.anim.fade_in));
                    startActivity.infoText.setAnimation(AnimationUtils.loadAnimation(startActivity, R.anim.fade_in));
                    startActivity.statusText.setAnimation(AnimationUtils.loadAnimation(startActivity, R.anim.fade_in));
                    // Step two's layout takes the place of step one's.
                    startActivity.stepTwoLayout.setVisibility(View.VISIBLE);
                    startActivity.stepOneLayout.setVisibility(View.GONE);
                    startActivity.startCalibration();
                }
                // Retry state: the skip text is the retry text and the message starts with the
                // unplug text, exactly as ChargerStatusTask leaves them when the device was
                // charging.
                if (startActivity.skipText.getText().toString().contains(startActivity.getResources().getString(R.string.calibrate_retry_skip)) && startActivity.messageText.getText().toString().startsWith(startActivity.getResources().getString(R.string.start_message_unplug))) {
                    startActivity.updateChargerStatus();
                    // Puts spinners back on all four steps so each one can tick again as the chain
                    // reruns.
                    startActivity.progressBar1.setVisibility(View.VISIBLE);
                    startActivity.progressBar2.setVisibility(View.VISIBLE);
                    startActivity.progressBar3.setVisibility(View.VISIBLE);
                    startActivity.progressBar4.setVisibility(View.VISIBLE);
                    startActivity.batteryIcon1.setVisibility(View.GONE);
                    startActivity.batteryIcon2.setVisibility(View.GONE);
                    startActivity.batteryIcon3.setVisibility(View.GONE);
                    startActivity.batteryIcon4.setVisibility(View.GONE);
                    startActivity.startCalibration();
                }
                // Done state: MainActivity is started, batteryCalibrate is stored as true and this
                // screen finishes, so back does not return to it.
                if (startActivity.messageText.getText().toString().contains(startActivity.getResources().getString(R.string.calibrate_done))) {
                    startActivity.startActivity(new Intent(startActivity, MainActivity.class));
                    startActivity.prefs.putBoolean("batteryCalibrate", true);
                    startActivity.finish();
                    return;
                }
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
