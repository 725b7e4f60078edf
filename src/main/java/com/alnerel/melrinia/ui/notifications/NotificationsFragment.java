package com.alnerel.melrinia.ui.notifications;

import compat.PermissionHelper;
import compat.TransitionHelper;

import views.ViewUtils;

import app.transport.backend.ClickActionListener;
import app.transport.backend.DialogDismissClickListener;
import app.transport.backend.NotificationClickListener;
import app.transport.backend.PercentSeekListener;
import app.transport.backend.TransportTask;
import app.transport.backend.RepeatOptionClickListener;
import app.transport.backend.RepeatRadioGroupListener;
import app.transport.backend.RepeatSelectionClickListener;
import app.transport.backend.RingtoneResultHandler;
import app.transport.backend.SeekBarValueListener;
import app.transport.backend.SwitchVisibilityListener;

import app.melrinia.MelriNiaHelper;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.t_2;

import com.alnerel.melrinia.R;

import storage.PreferenceStore;

import databinding.FragmentNotificationsBinding;

/**
 * Settings screen for five alerts: charger connected, charger disconnected, full battery, low
 * battery and temperature. Each alert has a switch that shows or hides its detail rows, and every
 * value shown is read from preferences.
 */
public class NotificationsFragment extends t_2 {
    public final ActivityResultLauncher<String> permissionLauncher;
    public ActivityResultLauncher<Intent> ringtoneLauncher;
    public FragmentNotificationsBinding binding;
    public MelriNiaHelper notificationHelper;
    public ImageButton backButton;
    public RelativeLayout rootLayout, connectedVolumeRow, disconnectedVolumeRow, fullRingtoneRow, lowRingtoneRow, tempRingtoneRow,
            fullVolumeRow, lowVolumeRow, tempVolumeRow, fullPercentRow, lowPercentRow, tempPercentRow, connectedRingtoneRow, disconnectedRingtoneRow,
            fullRepeatRow, lowRepeatRow, tempRepeatRow;
    public SwitchCompat connectedSwitch, disconnectedSwitch, fullBatterySwitch, lowBatterySwitch, tempBatterySwitch;
    public TextView connectedTitle, disconnectedTitle, fullBatteryTitle, lowBatteryTitle, tempBatteryTitle,
            connectedVolumeText, disconnectedVolumeText, fullVolumeText, lowVolumeText, tempVolumeText,
            connectedRingtoneText, disconnectedRingtoneText, fullRingtoneText, lowRingtoneText, tempRingtoneText,
            fullPercentText, lowPercentText, tempSelectedText, tempFahrenheitText,
            fullRepeatText, lowRepeatText, tempRepeatText;
    public LinearLayout connectedDetails, disconnectedDetails, fullBatteryDetails, lowBatteryDetails, tempBatteryDetails;
    public Typeface regularTypeface, semiBoldTypeface;
    /**
     * Starting seek bar positions for showTempDialog and showVolumeDialog. This class only reads
     * them.
     */
    public int tempProgress, volumeProgress;
    public int savedProgress;
    /**
     * Holds the repeat value (1-7) currently chosen in the open repeat dialog, which its listeners
     * share.
     */
    public int selectedRepeat;
    public Uri ringtoneUri;
    public Uri defaultRingtoneUri;
    public Ringtone defaultRingtone;
    public String defaultRingtoneTitle;
    public PreferenceStore preferences;

    public NotificationsFragment() {
        // Register the permissions callback, which handles the user's response to the system permissions dialog
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new TransportTask(0, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // preferences and notificationHelper are only assigned here. onCreateView, the dialogs and the
        // permission code all read them, so this must have run first.
        preferences = new PreferenceStore(g());
        notificationHelper = new MelriNiaHelper(g());

        // ringtoneLauncher stays null until this runs, which is why pickRingtone checks it.
        ringtoneLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new RingtoneResultHandler(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout params and the view is returned
        // unattached.
        View view = inflater.inflate(2131492929, container, false);
        int id;
        // Every required view must be present; the first missing one is reported below
        missingView:
        {
            // id is reassigned before each lookup, so after a break it still holds the id of the
            // view that failed, and the message below names it. Some views are only checked and
            // not kept, but the layout must still contain them or creation fails.
            id = 2131296399;
            ImageButton backButtonView = (ImageButton) ViewUtils.findChildViewById(view, id);
            if (backButtonView == null) break missingView;
            id = 2131296419;
            if ((CardView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296420;
            if ((CardView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296421;
            if ((CardView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296422;
            if ((CardView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296427;
            if ((CardView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296444;
            if ((CheckBox) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296445;
            if ((CheckBox) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296575;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296577;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296581;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296587;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296588;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296591;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296592;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296593;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296594;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296598;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296599;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296602;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296603;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296604;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296605;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296606;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296638;
            if ((LinearLayout) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296647;
            LinearLayout connectedDetailsView = (LinearLayout) ViewUtils.findChildViewById(view, id);
            if (connectedDetailsView == null) break missingView;
            id = 2131296649;
            LinearLayout disconnectedDetailsView = (LinearLayout) ViewUtils.findChildViewById(view, id);
            if (disconnectedDetailsView == null) break missingView;
            id = 2131296651;
            LinearLayout fullBatteryDetailsView = (LinearLayout) ViewUtils.findChildViewById(view, id);
            if (fullBatteryDetailsView == null) break missingView;
            id = 2131296654;
            LinearLayout lowBatteryDetailsView = (LinearLayout) ViewUtils.findChildViewById(view, id);
            if (lowBatteryDetailsView == null) break missingView;
            id = 2131296671;
            LinearLayout tempBatteryDetailsView = (LinearLayout) ViewUtils.findChildViewById(view, id);
            if (tempBatteryDetailsView == null) break missingView;
            id = 2131296677;
            if ((RelativeLayout) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296831;
            RelativeLayout connectedVolumeRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (connectedVolumeRowView == null) break missingView;
            id = 2131296832;
            RelativeLayout fullPercentRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (fullPercentRowView == null) break missingView;
            id = 2131296834;
            RelativeLayout lowPercentRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (lowPercentRowView == null) break missingView;
            id = 2131296835;
            RelativeLayout disconnectedVolumeRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (disconnectedVolumeRowView == null) break missingView;
            id = 2131296836;
            RelativeLayout tempPercentRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (tempPercentRowView == null) break missingView;
            id = 2131296839;
            RelativeLayout lowRepeatRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (lowRepeatRowView == null) break missingView;
            id = 2131296840;
            RelativeLayout connectedRingtoneRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (connectedRingtoneRowView == null) break missingView;
            id = 2131296841;
            RelativeLayout rootLayoutView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (rootLayoutView == null) break missingView;
            id = 2131296842;
            RelativeLayout fullRepeatRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (fullRepeatRowView == null) break missingView;
            id = 2131296843;
            RelativeLayout fullRingtoneRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (fullRingtoneRowView == null) break missingView;
            id = 2131296844;
            RelativeLayout lowRingtoneRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (lowRingtoneRowView == null) break missingView;
            id = 2131296845;
            RelativeLayout tempRingtoneRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (tempRingtoneRowView == null) break missingView;
            id = 2131296847;
            RelativeLayout tempRepeatRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (tempRepeatRowView == null) break missingView;
            id = 2131296848;
            RelativeLayout disconnectedRingtoneRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (disconnectedRingtoneRowView == null) break missingView;
            id = 2131296849;
            RelativeLayout fullVolumeRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (fullVolumeRowView == null) break missingView;
            id = 2131296850;
            RelativeLayout lowVolumeRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (lowVolumeRowView == null) break missingView;
            id = 2131296851;
            RelativeLayout tempVolumeRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (tempVolumeRowView == null) break missingView;
            id = 2131296874;
            if ((ScrollView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296960;
            SwitchCompat connectedSwitchView = (SwitchCompat) ViewUtils.findChildViewById(view, id);
            if (connectedSwitchView == null) break missingView;
            id = 2131296961;
            SwitchCompat disconnectedSwitchView = (SwitchCompat) ViewUtils.findChildViewById(view, id);
            if (disconnectedSwitchView == null) break missingView;
            id = 2131296963;
            SwitchCompat fullBatterySwitchView = (SwitchCompat) ViewUtils.findChildViewById(view, id);
            if (fullBatterySwitchView == null) break missingView;
            id = 2131296964;
            SwitchCompat lowBatterySwitchView = (SwitchCompat) ViewUtils.findChildViewById(view, id);
            if (lowBatterySwitchView == null) break missingView;
            id = 2131296966;
            SwitchCompat tempBatterySwitchView = (SwitchCompat) ViewUtils.findChildViewById(view, id);
            if (tempBatterySwitchView == null) break missingView;
            id = 2131296989;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131296997;
            TextView connectedTitleView = (TextView) ViewUtils.findChildViewById(view, id);
            if (connectedTitleView == null) break missingView;
            id = 2131296998;
            TextView connectedRingtoneTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (connectedRingtoneTextView == null) break missingView;
            id = 2131297000;
            TextView disconnectedTitleView = (TextView) ViewUtils.findChildViewById(view, id);
            if (disconnectedTitleView == null) break missingView;
            id = 2131297001;
            TextView disconnectedRingtoneTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (disconnectedRingtoneTextView == null) break missingView;
            id = 2131297003;
            TextView fullBatteryTitleView = (TextView) ViewUtils.findChildViewById(view, id);
            if (fullBatteryTitleView == null) break missingView;
            id = 2131297004;
            TextView fullRingtoneTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (fullRingtoneTextView == null) break missingView;
            id = 2131297013;
            TextView lowBatteryTitleView = (TextView) ViewUtils.findChildViewById(view, id);
            if (lowBatteryTitleView == null) break missingView;
            id = 2131297014;
            TextView lowRingtoneTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (lowRingtoneTextView == null) break missingView;
            id = 2131297020;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131297021;
            TextView fullPercentTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (fullPercentTextView == null) break missingView;
            id = 2131297022;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131297023;
            TextView lowPercentTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (lowPercentTextView == null) break missingView;
            id = 2131297031;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131297032;
            TextView fullRepeatTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (fullRepeatTextView == null) break missingView;
            id = 2131297033;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131297034;
            TextView lowRepeatTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (lowRepeatTextView == null) break missingView;
            id = 2131297035;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131297036;
            TextView tempRepeatTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (tempRepeatTextView == null) break missingView;
            id = 2131297043;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131297044;
            TextView tempBatteryTitleView = (TextView) ViewUtils.findChildViewById(view, id);
            if (tempBatteryTitleView == null) break missingView;
            id = 2131297046;
            TextView tempRingtoneTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (tempRingtoneTextView == null) break missingView;
            id = 2131297047;
            TextView tempSelectedTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (tempSelectedTextView == null) break missingView;
            id = 2131297048;
            TextView tempFahrenheitTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (tempFahrenheitTextView == null) break missingView;
            id = 2131297084;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131297085;
            TextView connectedVolumeTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (connectedVolumeTextView == null) break missingView;
            id = 2131297086;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131297087;
            TextView disconnectedVolumeTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (disconnectedVolumeTextView == null) break missingView;
            id = 2131297088;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131297089;
            TextView fullVolumeTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (fullVolumeTextView == null) break missingView;
            id = 2131297090;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131297091;
            TextView lowVolumeTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (lowVolumeTextView == null) break missingView;
            id = 2131297092;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = 2131297093;
            TextView tempVolumeTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (tempVolumeTextView == null) break missingView;

            // Arguments are positional, so their order must match the FragmentNotificationsBinding
            // constructor exactly.
            binding = new FragmentNotificationsBinding((ConstraintLayout) view, backButtonView,
                    connectedDetailsView, disconnectedDetailsView, fullBatteryDetailsView, lowBatteryDetailsView,
                    tempBatteryDetailsView, connectedVolumeRowView, fullPercentRowView, lowPercentRowView,
                    disconnectedVolumeRowView, tempPercentRowView, lowRepeatRowView, connectedRingtoneRowView,
                    rootLayoutView, fullRepeatRowView, fullRingtoneRowView, lowRingtoneRowView,
                    tempRingtoneRowView, tempRepeatRowView, disconnectedRingtoneRowView, fullVolumeRowView,
                    lowVolumeRowView, tempVolumeRowView, connectedSwitchView, disconnectedSwitchView,
                    fullBatterySwitchView, lowBatterySwitchView, tempBatterySwitchView, connectedTitleView,
                    connectedRingtoneTextView, disconnectedTitleView, disconnectedRingtoneTextView,
                    fullBatteryTitleView, fullRingtoneTextView, lowBatteryTitleView, lowRingtoneTextView,
                    fullPercentTextView, lowPercentTextView, fullRepeatTextView, lowRepeatTextView,
                    tempRepeatTextView, tempBatteryTitleView, tempRingtoneTextView, tempSelectedTextView,
                    tempFahrenheitTextView, connectedVolumeTextView, disconnectedVolumeTextView,
                    fullVolumeTextView, lowVolumeTextView, tempVolumeTextView);
            Log.i("onCreateView", "Notifications");

            // createFromAsset throws if the font file is missing from assets.
            semiBoldTypeface = Typeface.createFromAsset(g().getAssets(), "fonts/Poppins-SemiBold.ttf");
            regularTypeface = Typeface.createFromAsset(g().getAssets(), "fonts/Poppins-Regular.ttf");

            rootLayout = binding.rootLayout;

            connectedVolumeRow = binding.connectedVolumeRow;
            disconnectedVolumeRow = binding.disconnectedVolumeRow;

            fullRingtoneRow = binding.fullRingtoneRow;
            lowRingtoneRow = binding.lowRingtoneRow;
            tempRingtoneRow = binding.tempRingtoneRow;

            fullVolumeRow = binding.fullVolumeRow;
            lowVolumeRow = binding.lowVolumeRow;
            tempVolumeRow = binding.tempVolumeRow;

            fullPercentRow = binding.fullPercentRow;
            lowPercentRow = binding.lowPercentRow;
            tempPercentRow = binding.tempPercentRow;

            connectedRingtoneRow = binding.connectedRingtoneRow;
            disconnectedRingtoneRow = binding.disconnectedRingtoneRow;

            fullRepeatRow = binding.fullRepeatRow;
            lowRepeatRow = binding.lowRepeatRow;
            tempRepeatRow = binding.tempRepeatRow;

            connectedSwitch = binding.connectedSwitch;
            disconnectedSwitch = binding.disconnectedSwitch;
            fullBatterySwitch = binding.fullBatterySwitch;
            lowBatterySwitch = binding.lowBatterySwitch;
            tempBatterySwitch = binding.tempBatterySwitch;

            connectedTitle = binding.connectedTitle;
            disconnectedTitle = binding.disconnectedTitle;
            fullBatteryTitle = binding.fullBatteryTitle;
            lowBatteryTitle = binding.lowBatteryTitle;
            tempBatteryTitle = binding.tempBatteryTitle;

            connectedDetails = binding.connectedDetails;
            disconnectedDetails = binding.disconnectedDetails;
            fullBatteryDetails = binding.fullBatteryDetails;
            lowBatteryDetails = binding.lowBatteryDetails;
            tempBatteryDetails = binding.tempBatteryDetails;

            connectedVolumeText = binding.connectedVolumeText;
            disconnectedVolumeText = binding.disconnectedVolumeText;
            fullVolumeText = binding.fullVolumeText;
            lowVolumeText = binding.lowVolumeText;
            tempVolumeText = binding.tempVolumeText;
            connectedRingtoneText = binding.connectedRingtoneText;
            disconnectedRingtoneText = binding.disconnectedRingtoneText;
            fullRingtoneText = binding.fullRingtoneText;
            lowRingtoneText = binding.lowRingtoneText;
            tempRingtoneText = binding.tempRingtoneText;
            fullPercentText = binding.fullPercentText;
            lowPercentText = binding.lowPercentText;
            tempSelectedText = binding.tempSelectedText;
            tempFahrenheitText = binding.tempFahrenheitText;
            fullRepeatText = binding.fullRepeatText;
            lowRepeatText = binding.lowRepeatText;
            tempRepeatText = binding.tempRepeatText;
            backButton = binding.backButton;

            connectedSwitch.setTypeface(semiBoldTypeface);
            disconnectedSwitch.setTypeface(semiBoldTypeface);
            fullBatterySwitch.setTypeface(semiBoldTypeface);
            lowBatterySwitch.setTypeface(semiBoldTypeface);
            tempBatterySwitch.setTypeface(semiBoldTypeface);

            connectedTitle.setTypeface(regularTypeface);
            disconnectedTitle.setTypeface(regularTypeface);
            fullBatteryTitle.setTypeface(regularTypeface);
            lowBatteryTitle.setTypeface(regularTypeface);
            tempBatteryTitle.setTypeface(regularTypeface);

            connectedVolumeText.setTypeface(regularTypeface);
            disconnectedVolumeText.setTypeface(regularTypeface);
            fullVolumeText.setTypeface(regularTypeface);
            lowVolumeText.setTypeface(regularTypeface);

            fullPercentText.setTypeface(regularTypeface);
            lowPercentText.setTypeface(regularTypeface);

            fullRepeatText.setTypeface(regularTypeface);
            lowRepeatText.setTypeface(regularTypeface);

            // Switches are restored before their listeners are attached further down, so restoring
            // a saved state never fires a listener.
            connectedSwitch.setChecked(((SharedPreferences) preferences.preferences).getBoolean("switchConnected", false));
            disconnectedSwitch.setChecked(((SharedPreferences) preferences.preferences).getBoolean("switchDisconnected", false));
            fullBatterySwitch.setChecked(((SharedPreferences) preferences.preferences).getBoolean("switchFullBattery", false));
            lowBatterySwitch.setChecked(((SharedPreferences) preferences.preferences).getBoolean("switchLowBattery", false));
            tempBatterySwitch.setChecked(((SharedPreferences) preferences.preferences).getBoolean("switchTempBattery", false));

            if (connectedSwitch.isChecked()){
                // Keeping this for a proper animation
                TransitionHelper.beginDelayedTransition(rootLayout);
                connectedDetails.setVisibility(View.VISIBLE);
            } else {
                // Keeping this for a proper animation
                TransitionHelper.beginDelayedTransition(rootLayout);
                connectedDetails.setVisibility(View.GONE);
            }

            if (disconnectedSwitch.isChecked()){
                // Keeping this for a proper animation
                TransitionHelper.beginDelayedTransition(rootLayout);
                disconnectedDetails.setVisibility(View.VISIBLE);
            } else {
                // Keeping this for a proper animation
                TransitionHelper.beginDelayedTransition(rootLayout);
                disconnectedDetails.setVisibility(View.GONE);
            }

            if (fullBatterySwitch.isChecked()){
                // Keeping this for a proper animation
                TransitionHelper.beginDelayedTransition(rootLayout);
                fullBatteryDetails.setVisibility(View.VISIBLE);
            } else {
                // Keeping this for a proper animation
                TransitionHelper.beginDelayedTransition(rootLayout);
                fullBatteryDetails.setVisibility(View.GONE);
            }

            if (lowBatterySwitch.isChecked()){
                // Keeping this for a proper animation
                TransitionHelper.beginDelayedTransition(rootLayout);
                lowBatteryDetails.setVisibility(View.VISIBLE);
            } else {
                // Keeping this for a proper animation
                TransitionHelper.beginDelayedTransition(rootLayout);
                lowBatteryDetails.setVisibility(View.GONE);
            }

            if (tempBatterySwitch.isChecked()){
                // Keeping this for a proper animation
                TransitionHelper.beginDelayedTransition(rootLayout);
                tempBatteryDetails.setVisibility(View.VISIBLE);
            } else {
                // Keeping this for a proper animation
                TransitionHelper.beginDelayedTransition(rootLayout);
                tempBatteryDetails.setVisibility(View.GONE);
            }

            defaultRingtoneUri = MelriNiaHelper.getRingtoneUri(g().getApplicationContext());
            defaultRingtone = RingtoneManager.getRingtone(g(), defaultRingtoneUri);

            // A URI that contains this app's package name is shown under the app name, not under
            // the system title.
            if (defaultRingtoneUri != null && defaultRingtoneUri.toString().contains(g().getPackageName())) {
                defaultRingtoneTitle = "MelriNia";
            } else if (defaultRingtone != null) {
                // getTitle can throw, and any failure falls back to "Default".
                try {
                    defaultRingtoneTitle =  defaultRingtone.getTitle(g());
                } catch (Exception e) {
                    defaultRingtoneTitle = "Default";
                }
            } else {
                defaultRingtoneTitle = "Default";
            }

            Log.i("INFORMATION", "is: " + defaultRingtoneUri);

            // This is when user opens screen as initialization
            if (preferences.getString("ringtoneConnect").isEmpty()){
                // An empty stored URI means no custom sound was picked. Otherwise the label comes
                // from the matching ...Name key, so each URI key and its name key have to be
                // written together. The same rule applies to all five rows.
                connectedRingtoneText.setText(defaultRingtoneTitle);
            } else {
                connectedRingtoneText.setText(preferences.getString("ringtoneConnectName"));
            }

            if (preferences.getString("ringtoneDisconnect").isEmpty()){
                disconnectedRingtoneText.setText(defaultRingtoneTitle);
            } else {
                disconnectedRingtoneText.setText(preferences.getString("ringtoneDisconnectName"));
            }

            if (preferences.getString("ringtoneFull").isEmpty()){
                fullRingtoneText.setText(defaultRingtoneTitle);
            } else {
                fullRingtoneText.setText(preferences.getString("ringtoneFullName"));
            }

            if (preferences.getString("ringtoneLow").isEmpty()){
                lowRingtoneText.setText(defaultRingtoneTitle);
            } else {
                lowRingtoneText.setText(preferences.getString("ringtoneLowName"));
            }

            if (preferences.getString("ringtoneTemp").isEmpty()){
                tempRingtoneText.setText(defaultRingtoneTitle);
            } else {
                tempRingtoneText.setText(preferences.getString("ringtoneTempName"));
            }

            // A stored 0 reads the same as a missing key, so both show 50.
            if (((SharedPreferences) preferences.preferences).getInt("connectedVolume", 0) == 0) {
                connectedVolumeText.setText("50");
            } else {
                connectedVolumeText.setText(String.valueOf(((SharedPreferences) preferences.preferences).getInt("connectedVolume", 0)));
            }

            if (((SharedPreferences) preferences.preferences).getInt("disconnectedVolume", 0) == 0) {
                disconnectedVolumeText.setText("50");
            } else {
                disconnectedVolumeText.setText(String.valueOf(((SharedPreferences) preferences.preferences).getInt("disconnectedVolume", 0)));
            }

            if (((SharedPreferences) preferences.preferences).getInt("fullVolume", 0) == 0) {
                fullVolumeText.setText("50");
            } else {
                fullVolumeText.setText(String.valueOf(((SharedPreferences) preferences.preferences).getInt("fullVolume", 0)));
            }

            if (((SharedPreferences) preferences.preferences).getInt("lowVolume", 0) == 0) {
                lowVolumeText.setText("50");
            } else {
                lowVolumeText.setText(String.valueOf(((SharedPreferences) preferences.preferences).getInt("lowVolume", 0)));
            }

            if (((SharedPreferences) preferences.preferences).getInt("tempVolume", 0) == 0) {
                tempVolumeText.setText("50");
            } else {
                tempVolumeText.setText(String.valueOf(((SharedPreferences) preferences.preferences).getInt("tempVolume", 0)));
            }

            // 0 or missing means unset, which shows 100% here and 20% for the low threshold.
            if (((SharedPreferences) preferences.preferences).getInt("FullBatteryPercent", 0) == 0) {
                fullPercentText.setText("100%");
            } else {
                fullPercentText.setText(((SharedPreferences) preferences.preferences).getInt("FullBatteryPercent", 1) + "%");
            }

            if (((SharedPreferences) preferences.preferences).getInt("LowBatteryPercent", 0) == 0) {
                lowPercentText.setText("20%");
            } else {
                lowPercentText.setText(((SharedPreferences) preferences.preferences).getInt("LowBatteryPercent", 1) + "%");
            }

            // This is the only branch that writes a preference while the screen opens. An unset
            // temperature is saved as 40, so later reads find 40 and not 0.
            if (((SharedPreferences) preferences.preferences).getInt("tempSelected", 0) == 0) {
                tempSelectedText.setText("40°C");
                tempFahrenheitText.setText(MelriNiaHelper.toFahrenheit((float) 40) + "°F");
                preferences.putInt("tempSelected", 40);
            } else {
                // The key is known to hold a non-zero value here, so the default of 1 is never
                // returned.
                tempSelectedText.setText(((SharedPreferences) preferences.preferences).getInt("tempSelected", 1) + "°C");
                tempFahrenheitText.setText(MelriNiaHelper.toFahrenheit((float) ((SharedPreferences) preferences.preferences).getInt("tempSelected", 1)) + "°F");

            }

            // Click codes are unique per row: 0-4 ringtone rows, 5-9 volume rows, 10 back, 11-13
            // repeat rows, 14-16 percent rows. The same code must not be reused for another row.
            backButton.setOnClickListener(new NotificationClickListener(this, 10));

            // Indices 0-4 follow the switch order connected, disconnected, full, low, temperature.
            connectedSwitch.setOnCheckedChangeListener(new SwitchVisibilityListener(this, 0));
            disconnectedSwitch.setOnCheckedChangeListener(new SwitchVisibilityListener(this, 1));
            fullBatterySwitch.setOnCheckedChangeListener(new SwitchVisibilityListener(this, 2));
            lowBatterySwitch.setOnCheckedChangeListener(new SwitchVisibilityListener(this, 3));
            tempBatterySwitch.setOnCheckedChangeListener(new SwitchVisibilityListener(this, 4));

            fullPercentRow.setOnClickListener(new NotificationClickListener(this, 14));
            lowPercentRow.setOnClickListener(new NotificationClickListener(this, 15));
            tempPercentRow.setOnClickListener(new NotificationClickListener(this, 16));

            connectedRingtoneRow.setOnClickListener(new NotificationClickListener(this, 0));
            disconnectedRingtoneRow.setOnClickListener(new NotificationClickListener(this, 1));
            fullRingtoneRow.setOnClickListener(new NotificationClickListener(this, 2));
            lowRingtoneRow.setOnClickListener(new NotificationClickListener(this, 3));
            tempRingtoneRow.setOnClickListener(new NotificationClickListener(this, 4));

            connectedVolumeRow.setOnClickListener(new NotificationClickListener(this, 5));
            disconnectedVolumeRow.setOnClickListener(new NotificationClickListener(this, 6));
            fullVolumeRow.setOnClickListener(new NotificationClickListener(this, 7));
            lowVolumeRow.setOnClickListener(new NotificationClickListener(this, 8));
            tempVolumeRow.setOnClickListener(new NotificationClickListener(this, 9));

            fullRepeatRow.setOnClickListener(new NotificationClickListener(this, 11));
            lowRepeatRow.setOnClickListener(new NotificationClickListener(this, 12));
            tempRepeatRow.setOnClickListener(new NotificationClickListener(this, 13));

            // Stored repeat values 1-5 show as plain numbers, while 6 and 7 show string resources.
            // Any value above 7 leaves the layout's own text in place.
            if (((SharedPreferences) preferences.preferences).getInt("FullBatteryRepeat", 1) <= 5) {
                fullRepeatText.setText("" + ((SharedPreferences) preferences.preferences).getInt("FullBatteryRepeat", 1));
            }
            if (((SharedPreferences) preferences.preferences).getInt("FullBatteryRepeat", 1) == 6) {
                fullRepeatText.setText(l().getString(R.string.magnitude_V2));
            }
            if (((SharedPreferences) preferences.preferences).getInt("FullBatteryRepeat", 1) == 7) {
                fullRepeatText.setText(l().getString(R.string.magnitude_V3));
            }

            if (((SharedPreferences) preferences.preferences).getInt("LowBatteryRepeat", 1) <= 5) {
                lowRepeatText.setText("" + ((SharedPreferences) preferences.preferences).getInt("LowBatteryRepeat", 1));
            }
            if (((SharedPreferences) preferences.preferences).getInt("LowBatteryRepeat", 1) == 6) {
                lowRepeatText.setText(l().getString(R.string.magnitude_V2));
            }
            if (((SharedPreferences) preferences.preferences).getInt("LowBatteryRepeat", 1) == 7) {
                lowRepeatText.setText(l().getString(R.string.magnitude_V3));
            }

            if (((SharedPreferences) preferences.preferences).getInt("TempBatteryRepeat", 1) <= 5) {
                tempRepeatText.setText("" + ((SharedPreferences) preferences.preferences).getInt("TempBatteryRepeat", 1));
            }
            if (((SharedPreferences) preferences.preferences).getInt("TempBatteryRepeat", 1) == 6) {
                tempRepeatText.setText(l().getString(R.string.magnitude_V2));
            }
            if (((SharedPreferences) preferences.preferences).getInt("TempBatteryRepeat", 1) == 7) {
                tempRepeatText.setText(l().getString(R.string.magnitude_V3));
            }

            return binding.root;
        }
        // The failing id is turned into its resource name for the exception text.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
       Log.i("Saved Instance", "Alarms");
    }

    // This is the main launch permission for notifications
    public final void requestNotificationPermission() {

        int currentApiVersion = Build.VERSION.SDK_INT;

        // Showing only the dialog if it's not enabled and was not answered yet
        if (notificationHelper.areNotificationsEnabled2()
                || ((SharedPreferences) preferences.preferences).getBoolean("notificationAnswered", false)) {
            Log.i("Notification", "denied");
            if (!notificationHelper.isBatteryServiceRunning()) {
                notificationHelper.scheduleServiceCheck();
            }
        } else if (currentApiVersion >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above, the request goes through the registered launcher and its result
            // reaches TransportTask.onActivityResult.
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            // Request code 13010 must match the code checked in onRequestPermissionsResult.
            PermissionHelper.requestPermissions(g(), new String[] {Manifest.permission.POST_NOTIFICATIONS}, 13010);
        }
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // Results carrying any other request code are ignored.
        if (requestCode == 13010) {
            // An empty grantResults array counts as not granted, but the answer is still recorded
            // below.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // Schedule the service if it's not running already
                if (!notificationHelper.isBatteryServiceRunning()) {
                    notificationHelper.scheduleServiceCheck();
                }
            }
            // Force the preference so it doesn't keep asking
            preferences.putBoolean("notificationAnswered", true);
        }
    }

    /**
     * Shows a seek bar dialog for one volume row. volumeText provides the starting label and
     * receives the confirmed value.
     */
    public final void showVolumeDialog (TextView volumeText) {
        // With no parent, the root layout params of the layout file are not applied. The dialog
        // hosts the view instead.
        View tempBattery = LayoutInflater.from(g()).inflate(R.layout.f_seekbar, null, false);
        TextView popUpTitle = tempBattery.findViewById(R.id.alert_title);
        TextView seekBarText = tempBattery.findViewById(2131296382);
        SeekBar volumeSeekBar = tempBattery.findViewById(R.id.seekbar_percent);
        Button dialogAFirm = tempBattery.findViewById(R.id.alert_positive);
        Button dialogACancel = tempBattery.findViewById(R.id.alert_negative);

        seekBarText.setText(volumeText.getText());
        // The bar starts at volumeProgress, while the label starts from the row's text. This class
        // only reads volumeProgress, so the caller has to set it first.
        volumeSeekBar.setProgress(volumeProgress);
        volumeSeekBar.setOnSeekBarChangeListener(new PercentSeekListener(seekBarText));

        W0.t_2 dialogAlertBuilder = new W0.t_2(new j.c_2(g(), R.style.AlertDialogCustomVertical));
        ((g.b_2) dialogAlertBuilder.k).j = tempBattery;
        g.e dialogAlert = dialogAlertBuilder.b();

        // The shared listener gets 1 here and 0 from showTempDialog.
        dialogAFirm.setOnClickListener(new ClickActionListener(this, volumeSeekBar, volumeText, dialogAlert, 1));
        dialogACancel.setOnClickListener(new DialogDismissClickListener(dialogAlert, 1));

        // A transparent window lets the rounded corners of the custom layout show.
        dialogAlert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogAlert.show();
    }

    /**
     * Shows the repeat choice dialog. sender 1 means full battery, 2 low battery and 3
     * temperature. Only sender 1 offers the seventh option.
     */
    public final void showRepeatDialog(int sender) {
        // Inflate the custom layout
        View customView = LayoutInflater.from(g()).inflate(R.layout.f_radiogroup, null, false);

        // Initialize views from the custom layout
        TextView popUpTitle = customView.findViewById(R.id.alert_title);
        RadioButton radioOnce = customView.findViewById(R.id.radio_0);
        RadioButton radioNone = customView.findViewById(R.id.radio_1);
        RadioButton radioTwice = customView.findViewById(R.id.radio_2);
        RadioButton radioThree = customView.findViewById(R.id.radio_3);
        RadioButton radioFour = customView.findViewById(R.id.radio_4);
        RadioButton radioFive = customView.findViewById(R.id.radio_5);
        RadioButton radioTwoSeconds = customView.findViewById(R.id.radio_6);
        RadioGroup repeatRadioGroup = customView.findViewById(R.id.radiogroup_repeat);
        Button dialogFirm = customView.findViewById(R.id.alert_positive);
        Button dialogCancel = customView.findViewById(R.id.alert_negative);

        // Set the initial selected repeat value based on sender
        if (sender == 1) { // Full Battery
            // Any sender other than 1, 2 or 3 leaves selectedRepeat as the previous dialog left
            // it.
            selectedRepeat = ((SharedPreferences) preferences.preferences).getInt("FullBatteryRepeat", 1);
        }
        if (sender == 2) { // Low Battery
            selectedRepeat = ((SharedPreferences) preferences.preferences).getInt("LowBatteryRepeat", 1);
            radioTwoSeconds.setVisibility(View.GONE); // Hide the seventh option for Low Battery
        }
        if (sender == 3) { //Temperature
            selectedRepeat = ((SharedPreferences) preferences.preferences).getInt("TempBatteryRepeat", 1);
            radioTwoSeconds.setVisibility(View.GONE); // Hide the seventh option for Temperature
        }

        // Check the appropriate radio button based on selectedRepeat
        if (selectedRepeat == 1) radioOnce.setChecked(true);
        // radio_N is checked for stored value N+1. A value outside 1-7 checks nothing.
        if (selectedRepeat == 2) radioNone.setChecked(true);
        if (selectedRepeat == 3) radioTwice.setChecked(true);
        if (selectedRepeat == 4) radioThree.setChecked(true);
        if (selectedRepeat == 5) radioFour.setChecked(true);
        if (selectedRepeat == 6) radioFive.setChecked(true);
        if (selectedRepeat == 7) radioTwoSeconds.setChecked(true);

        // Build the dialog with the custom layout
        W0.t_2 builder = new W0.t_2(new j.c_2(g(), R.style.AlertDialogCustomVertical));
        ((g.b_2) builder.k).j = customView; // Set the custom view
        // The OK and Cancel listeners get dialogRepeat so they can close it. Cancel also receives
        // selectedRepeat as it was read when the dialog opened.
        g.e dialogRepeat = builder.b();

        // Set up the RadioGroup listener
        repeatRadioGroup.setOnCheckedChangeListener(new RepeatRadioGroupListener(this, customView));

        // Handle OK button click
        dialogFirm.setOnClickListener(new RepeatSelectionClickListener(this, sender, dialogRepeat));

        // Handle Cancel button click
        dialogCancel.setOnClickListener(new RepeatOptionClickListener(this, selectedRepeat, radioOnce,
                radioNone, radioTwice, radioThree, radioFour, radioFive, radioTwoSeconds, dialogRepeat));

        // Set the dialog's background to be transparent and make corners visible
        dialogRepeat.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Show the dialog
        dialogRepeat.show();
    }

    /**
     * existingUri preselects the current sound in the picker. If the launcher is still null, the
     * call does nothing.
     */
    public final void pickRingtone(Uri existingUri) {
        // Open the system ringtone picker
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        // Limits the picker to notification sounds.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Ringtones");
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, existingUri);
        if (ringtoneLauncher != null) {
            ringtoneLauncher.launch(intent);
        }
    }

    /**
     * Shows the temperature seek bar dialog. tempSelected provides the starting label and receives
     * the confirmed value.
     */
    public final void showTempDialog (TextView tempSelected) {
        View tempBattery = LayoutInflater.from(g()).inflate(R.layout.f_seekbar_temp, null, false);
        TextView popUpTitle = tempBattery.findViewById(R.id.alert_title);
        TextView seekBarText = tempBattery.findViewById(R.id.seekbar_text);
        SeekBar tempSeekBar = tempBattery.findViewById(R.id.seekbar_temp);
        Button dialogTFirm = tempBattery.findViewById(R.id.alert_positive);
        Button dialogTCancel = tempBattery.findViewById(R.id.alert_negative);

        seekBarText.setText(tempSelected.getText());
        // The bar starts at tempProgress, not at the label's value.
        tempSeekBar.setProgress(tempProgress);
        tempSeekBar.setOnSeekBarChangeListener(new SeekBarValueListener(seekBarText, tempSeekBar));

        W0.t_2 dialogTECTBuilder = new W0.t_2(new j.c_2(g(), R.style.AlertDialogCustomVertical));
        ((g.b_2) dialogTECTBuilder.k).j = tempBattery;
        g.e dialogTETemp = dialogTECTBuilder.b();

        // The shared listener gets 0 here, the temperature case, and 1 from showVolumeDialog.
        dialogTFirm.setOnClickListener(new ClickActionListener(this, tempSeekBar, tempSelected, dialogTETemp, 0));
        dialogTCancel.setOnClickListener(new DialogDismissClickListener(dialogTETemp, 0));

        // A transparent window lets the rounded corners of the custom layout show.
        dialogTETemp.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogTETemp.show();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding. Nothing may read binding after this until onCreateView creates a new one.
        binding = null;
    }
}
