/*
 * Builds a settings screen for five alert kinds (connect, disconnect, full battery, low battery
 * and temperature), each with a switch that shows or hides its detail rows. onCreate must run
 * before onCreateView, because it creates the preference store and helper that onCreateView reads
 * to restore switch states, ringtone names, volumes, battery percents, temperature limit and
 * repeat counts. Row clicks and switch changes go to listener objects built with this fragment and
 * an int code. The dialog and picker methods take the TextView to update or a sender code, and
 * pass it with the dialog to their button listeners. Notification permission goes either through a
 * launcher registered at construction or through a request code whose answer is stored under
 * "notificationAnswered".
 */
package com.alnerel.melrinia.ui.notifications;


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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.transition.TransitionManager;

import com.alnerel.melrinia.R;

import storage.PreferenceStore;

import databinding.FragmentNotificationsBinding;

/**
 * State lives in public fields. onCreateView fills the view fields, and onDestroyView clears only
 * binding, so the view fields keep their last references until the next onCreateView overwrites
 * them.
 */
public class NotificationsFragment extends Fragment {
    /**
     * Final, so it can only be assigned in the constructor. Registering there also meets the
     * Fragment rule that result launchers are registered before the fragment is created.
     */
    public final ActivityResultLauncher<String> permissionLauncher;
    /**
     * Registered in onCreate with RingtoneResultHandler as its callback, so it is null on an
     * instance whose onCreate has not run yet.
     */
    public ActivityResultLauncher<Intent> ringtoneLauncher;
    /**
     * Built in onCreateView only after every required view is found; null before that and again
     * after onDestroyView.
     */
    public FragmentNotificationsBinding binding;
    /**
     * Asked whether notifications are enabled and whether the battery service runs, and told to
     * schedule the service check.
     */
    public MelriNiaHelper notificationHelper;
    public ImageButton backButton;
    /**
     * Which layout view each row field gets is fixed by the lookups in onCreateView, not by
     * matching names. For example, fullPercentRow comes from R.id.connected_sound_row and
     * connectedRingtoneRow from R.id.low_sound_row.
     */
    public RelativeLayout rootLayout, connectedVolumeRow, disconnectedVolumeRow, fullRingtoneRow, lowRingtoneRow, tempRingtoneRow,
            fullVolumeRow, lowVolumeRow, tempVolumeRow, fullPercentRow, lowPercentRow, tempPercentRow, connectedRingtoneRow, disconnectedRingtoneRow,
            fullRepeatRow, lowRepeatRow, tempRepeatRow;
    /**
     * Restored from the "switch…" boolean preferences, default false, before any listener is
     * attached.
     */
    public SwitchCompat connectedSwitch, disconnectedSwitch, fullBatterySwitch, lowBatterySwitch, tempBatterySwitch;
    /**
     * tempSelectedText holds the limit in °C, and tempFahrenheitText holds the same value
     * converted by MelriNiaHelper.toFahrenheit.
     */
    public TextView connectedTitle, disconnectedTitle, fullBatteryTitle, lowBatteryTitle, tempBatteryTitle,
            connectedVolumeText, disconnectedVolumeText, fullVolumeText, lowVolumeText, tempVolumeText,
            connectedRingtoneText, disconnectedRingtoneText, fullRingtoneText, lowRingtoneText, tempRingtoneText,
            fullPercentText, lowPercentText, tempSelectedText, tempFahrenheitText,
            fullRepeatText, lowRepeatText, tempRepeatText;
    /**
     * Each container is VISIBLE when its switch is checked and GONE otherwise; onCreateView sets
     * this from the stored switch state.
     */
    public LinearLayout connectedDetails, disconnectedDetails, fullBatteryDetails, lowBatteryDetails, tempBatteryDetails;
    /**
     * Loaded from asset font files in onCreateView. Semi-bold is set on the switches and regular
     * on titles and value texts.
     */
    public Typeface regularTypeface, semiBoldTypeface;
    /**
     * Read here only as the starting progress of the temperature and volume seek bars. Nothing in
     * this class assigns them, so within this class they start at 0.
     */
    public int tempProgress, volumeProgress;
    public int savedProgress;
    /**
     * Loaded by showRepeatDialog from the stored repeat count of the chosen alert; values 1 to 7
     * map to the dialog's seven radio buttons.
     */
    public int selectedRepeat;
    public Uri ringtoneUri;
    /**
     * Resolved in onCreateView from MelriNiaHelper.getRingtoneUri and used to derive
     * defaultRingtone and defaultRingtoneTitle.
     */
    public Uri defaultRingtoneUri;
    public Ringtone defaultRingtone;
    /**
     * Shown on every ringtone row whose stored ringtone string is empty.
     */
    public String defaultRingtoneTitle;
    /**
     * Wraps SharedPreferences. The code reads its raw preferences field with a cast, and uses its
     * own getString, putInt and putBoolean helpers.
     */
    public PreferenceStore preferences;

    /**
     * TransportTask gets code 0 and this fragment, and is the callback that receives the user's
     * answer to the API 33+ permission request.
     */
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
        preferences = new PreferenceStore(getActivity());
        notificationHelper = new MelriNiaHelper(getActivity());

        // ringtoneLauncher stays null until this runs, which is why pickRingtone checks it.
        ringtoneLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new RingtoneResultHandler(this));
    }

    /**
     * Inflates the layout and checks every required view in order. It then builds the binding,
     * copies its views into fields and applies fonts. After that it restores all values from
     * preferences, attaches listeners and returns the root. If any lookup fails, control leaves
     * the labeled block and reaches the throw at the end instead of the return.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        // Always holds the ID of the most recent lookup, so after a break it names exactly the
        // view that was not found.
        int id;
        // Every required view must be present; the first missing one is reported below
        missingView:
        {
            // This view becomes backButton, which gets click code 10 further down.
            id = R.id.sleep_mode_button;
            ImageButton backButtonView = (ImageButton) ViewUtils.findChildViewById(view, id);
            if (backButtonView == null) break missingView;
            id = R.id.card_connected;
            // The five cards are only checked for presence; none of them is kept.
            if ((CardView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.card_disconnected;
            if ((CardView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.card_full;
            if ((CardView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.card_low;
            if ((CardView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.card_temp;
            if ((CardView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            // Both check boxes and all sixteen row icons are required to exist even though no
            // reference to them is stored.
            id = R.id.unused_check_1;
            if ((CheckBox) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.unused_check_2;
            if ((CheckBox) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.row_icon_1;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.row_icon_2;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.row_icon_3;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.row_icon_4;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.row_icon_5;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.row_icon_6;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.row_icon_7;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.row_icon_8;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.row_icon_9;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.row_icon_10;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.row_icon_11;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.row_icon_12;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.row_icon_13;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.row_icon_14;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.row_icon_15;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.row_icon_16;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.alarms_list;
            if ((LinearLayout) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.connected_details;
            // The five detail containers are kept, in the same connected, disconnected, full, low,
            // temp order as the switches that toggle them.
            LinearLayout connectedDetailsView = (LinearLayout) ViewUtils.findChildViewById(view, id);
            if (connectedDetailsView == null) break missingView;
            id = R.id.disconnected_details;
            LinearLayout disconnectedDetailsView = (LinearLayout) ViewUtils.findChildViewById(view, id);
            if (disconnectedDetailsView == null) break missingView;
            id = R.id.full_details;
            LinearLayout fullBatteryDetailsView = (LinearLayout) ViewUtils.findChildViewById(view, id);
            if (fullBatteryDetailsView == null) break missingView;
            id = R.id.low_details;
            LinearLayout lowBatteryDetailsView = (LinearLayout) ViewUtils.findChildViewById(view, id);
            if (lowBatteryDetailsView == null) break missingView;
            id = R.id.temp_details;
            LinearLayout tempBatteryDetailsView = (LinearLayout) ViewUtils.findChildViewById(view, id);
            if (tempBatteryDetailsView == null) break missingView;
            id = R.id.sleep_mode_row;
            if ((RelativeLayout) ViewUtils.findChildViewById(view, id) == null) break missingView;
            // From here, local names and IDs pair as the code says, not as the names suggest.
            // disconnected_sound_row feeds lowPercentRowView, full_sound_row feeds
            // tempPercentRowView, low_level_row feeds lowRepeatRowView, and low_sound_row feeds
            // connectedRingtoneRowView.
            id = R.id.connected_volume_row;
            RelativeLayout connectedVolumeRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (connectedVolumeRowView == null) break missingView;
            id = R.id.connected_sound_row;
            RelativeLayout fullPercentRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (fullPercentRowView == null) break missingView;
            id = R.id.disconnected_sound_row;
            RelativeLayout lowPercentRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (lowPercentRowView == null) break missingView;
            id = R.id.disconnected_volume_row;
            RelativeLayout disconnectedVolumeRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (disconnectedVolumeRowView == null) break missingView;
            id = R.id.full_sound_row;
            RelativeLayout tempPercentRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (tempPercentRowView == null) break missingView;
            id = R.id.low_level_row;
            RelativeLayout lowRepeatRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (lowRepeatRowView == null) break missingView;
            id = R.id.low_sound_row;
            RelativeLayout connectedRingtoneRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (connectedRingtoneRowView == null) break missingView;
            // The alarms_root view becomes rootLayout, the scene root passed to every
            // TransitionManager call below.
            id = R.id.alarms_root;
            RelativeLayout rootLayoutView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (rootLayoutView == null) break missingView;
            // full_level_row feeds fullRepeatRowView, full_repeat_row feeds fullRingtoneRowView,
            // low_repeat_row feeds lowRingtoneRowView and temp_repeat_row feeds
            // tempRingtoneRowView. temp_limit_row feeds tempRepeatRowView and temp_sound_row feeds
            // disconnectedRingtoneRowView.
            id = R.id.full_level_row;
            RelativeLayout fullRepeatRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (fullRepeatRowView == null) break missingView;
            id = R.id.full_repeat_row;
            RelativeLayout fullRingtoneRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (fullRingtoneRowView == null) break missingView;
            id = R.id.low_repeat_row;
            RelativeLayout lowRingtoneRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (lowRingtoneRowView == null) break missingView;
            id = R.id.temp_repeat_row;
            RelativeLayout tempRingtoneRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (tempRingtoneRowView == null) break missingView;
            id = R.id.temp_limit_row;
            RelativeLayout tempRepeatRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (tempRepeatRowView == null) break missingView;
            id = R.id.temp_sound_row;
            RelativeLayout disconnectedRingtoneRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (disconnectedRingtoneRowView == null) break missingView;
            id = R.id.full_volume_row;
            RelativeLayout fullVolumeRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (fullVolumeRowView == null) break missingView;
            id = R.id.low_volume_row;
            RelativeLayout lowVolumeRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (lowVolumeRowView == null) break missingView;
            id = R.id.temp_volume_row;
            RelativeLayout tempVolumeRowView = (RelativeLayout) ViewUtils.findChildViewById(view, id);
            if (tempVolumeRowView == null) break missingView;
            id = R.id.alarms_scroll;
            // The scroll view and the label views below are only checked for presence; their text
            // comes from the layout.
            if ((ScrollView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.connected_switch;
            SwitchCompat connectedSwitchView = (SwitchCompat) ViewUtils.findChildViewById(view, id);
            if (connectedSwitchView == null) break missingView;
            id = R.id.disconnected_switch;
            SwitchCompat disconnectedSwitchView = (SwitchCompat) ViewUtils.findChildViewById(view, id);
            if (disconnectedSwitchView == null) break missingView;
            id = R.id.full_switch;
            SwitchCompat fullBatterySwitchView = (SwitchCompat) ViewUtils.findChildViewById(view, id);
            if (fullBatterySwitchView == null) break missingView;
            id = R.id.low_switch;
            SwitchCompat lowBatterySwitchView = (SwitchCompat) ViewUtils.findChildViewById(view, id);
            if (lowBatterySwitchView == null) break missingView;
            id = R.id.temp_switch;
            SwitchCompat tempBatterySwitchView = (SwitchCompat) ViewUtils.findChildViewById(view, id);
            if (tempBatterySwitchView == null) break missingView;
            id = R.id.sleep_mode_label;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.connected_info;
            TextView connectedTitleView = (TextView) ViewUtils.findChildViewById(view, id);
            if (connectedTitleView == null) break missingView;
            id = R.id.connected_sound_text;
            TextView connectedRingtoneTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (connectedRingtoneTextView == null) break missingView;
            id = R.id.disconnected_info;
            TextView disconnectedTitleView = (TextView) ViewUtils.findChildViewById(view, id);
            if (disconnectedTitleView == null) break missingView;
            id = R.id.disconnected_sound_text;
            TextView disconnectedRingtoneTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (disconnectedRingtoneTextView == null) break missingView;
            id = R.id.full_info;
            TextView fullBatteryTitleView = (TextView) ViewUtils.findChildViewById(view, id);
            if (fullBatteryTitleView == null) break missingView;
            id = R.id.full_sound_text;
            TextView fullRingtoneTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (fullRingtoneTextView == null) break missingView;
            id = R.id.low_info;
            TextView lowBatteryTitleView = (TextView) ViewUtils.findChildViewById(view, id);
            if (lowBatteryTitleView == null) break missingView;
            id = R.id.low_sound_text;
            TextView lowRingtoneTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (lowRingtoneTextView == null) break missingView;
            id = R.id.full_level_label;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.full_level_text;
            TextView fullPercentTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (fullPercentTextView == null) break missingView;
            id = R.id.low_level_label;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.low_level_text;
            TextView lowPercentTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (lowPercentTextView == null) break missingView;
            id = R.id.full_repeat_label;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.full_repeat_text;
            TextView fullRepeatTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (fullRepeatTextView == null) break missingView;
            id = R.id.low_repeat_label;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.low_repeat_text;
            TextView lowRepeatTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (lowRepeatTextView == null) break missingView;
            id = R.id.temp_repeat_label;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.temp_repeat_text;
            TextView tempRepeatTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (tempRepeatTextView == null) break missingView;
            id = R.id.temp_limit_label;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.temp_info;
            TextView tempBatteryTitleView = (TextView) ViewUtils.findChildViewById(view, id);
            if (tempBatteryTitleView == null) break missingView;
            id = R.id.temp_sound_text;
            TextView tempRingtoneTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (tempRingtoneTextView == null) break missingView;
            id = R.id.temp_celsius_text;
            TextView tempSelectedTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (tempSelectedTextView == null) break missingView;
            id = R.id.temp_fahrenheit_text;
            TextView tempFahrenheitTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (tempFahrenheitTextView == null) break missingView;
            id = R.id.connected_volume_label;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.connected_volume_text;
            TextView connectedVolumeTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (connectedVolumeTextView == null) break missingView;
            id = R.id.disconnected_volume_label;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.disconnected_volume_text;
            TextView disconnectedVolumeTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (disconnectedVolumeTextView == null) break missingView;
            id = R.id.full_volume_label;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.full_volume_text;
            TextView fullVolumeTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (fullVolumeTextView == null) break missingView;
            id = R.id.low_volume_label;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.low_volume_text;
            TextView lowVolumeTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (lowVolumeTextView == null) break missingView;
            id = R.id.temp_volume_label;
            if ((TextView) ViewUtils.findChildViewById(view, id) == null) break missingView;
            id = R.id.temp_volume_text;
            TextView tempVolumeTextView = (TextView) ViewUtils.findChildViewById(view, id);
            if (tempVolumeTextView == null) break missingView;

            // Arguments are positional, so their order must match the binding constructor's
            // parameter order exactly. The inflated root is cast to ConstraintLayout, so the
            // layout's root element must be one or the cast throws.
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

            // getActivity() is non-null here because onCreateView runs while attached.
            // createFromAsset throws if the named font file is not in assets.
            semiBoldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Poppins-SemiBold.ttf");
            regularTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Poppins-Regular.ttf");

            // The fields are copies of the binding's views, so all code below and the dialog
            // methods work through fields rather than binding.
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

            // Only these views get the loaded fonts; tempVolumeText, the five ringtone texts,
            // tempRepeatText and both temperature texts keep the layout's font.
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

            // The stored states are applied before any OnCheckedChangeListener is attached further
            // down, so these setChecked calls trigger no SwitchVisibilityListener.
            connectedSwitch.setChecked(((SharedPreferences) preferences.preferences).getBoolean("switchConnected", false));
            disconnectedSwitch.setChecked(((SharedPreferences) preferences.preferences).getBoolean("switchDisconnected", false));
            fullBatterySwitch.setChecked(((SharedPreferences) preferences.preferences).getBoolean("switchFullBattery", false));
            lowBatterySwitch.setChecked(((SharedPreferences) preferences.preferences).getBoolean("switchLowBattery", false));
            tempBatterySwitch.setChecked(((SharedPreferences) preferences.preferences).getBoolean("switchTempBattery", false));

            // Each details container is made to match its switch right away, with a delayed
            // transition begun on rootLayout before each change.
            if (connectedSwitch.isChecked()){
                // Keeping this for a proper animation
                TransitionManager.beginDelayedTransition(rootLayout);
                connectedDetails.setVisibility(View.VISIBLE);
            } else {
                // Keeping this for a proper animation
                TransitionManager.beginDelayedTransition(rootLayout);
                connectedDetails.setVisibility(View.GONE);
            }

            if (disconnectedSwitch.isChecked()){
                // Keeping this for a proper animation
                TransitionManager.beginDelayedTransition(rootLayout);
                disconnectedDetails.setVisibility(View.VISIBLE);
            } else {
                // Keeping this for a proper animation
                TransitionManager.beginDelayedTransition(rootLayout);
                disconnectedDetails.setVisibility(View.GONE);
            }

            if (fullBatterySwitch.isChecked()){
                // Keeping this for a proper animation
                TransitionManager.beginDelayedTransition(rootLayout);
                fullBatteryDetails.setVisibility(View.VISIBLE);
            } else {
                // Keeping this for a proper animation
                TransitionManager.beginDelayedTransition(rootLayout);
                fullBatteryDetails.setVisibility(View.GONE);
            }

            if (lowBatterySwitch.isChecked()){
                // Keeping this for a proper animation
                TransitionManager.beginDelayedTransition(rootLayout);
                lowBatteryDetails.setVisibility(View.VISIBLE);
            } else {
                // Keeping this for a proper animation
                TransitionManager.beginDelayedTransition(rootLayout);
                lowBatteryDetails.setVisibility(View.GONE);
            }

            if (tempBatterySwitch.isChecked()){
                // Keeping this for a proper animation
                TransitionManager.beginDelayedTransition(rootLayout);
                tempBatteryDetails.setVisibility(View.VISIBLE);
            } else {
                // Keeping this for a proper animation
                TransitionManager.beginDelayedTransition(rootLayout);
                tempBatteryDetails.setVisibility(View.GONE);
            }

            // The default title is chosen in three cases. A URI containing this app's package name
            // gets a fixed app label. Otherwise a non-null Ringtone gives its own title, or
            // "Default" if getTitle throws. A null Ringtone gives "Default".
            defaultRingtoneUri = MelriNiaHelper.getRingtoneUri(getActivity().getApplicationContext());
            // RingtoneManager may return null here, for example when defaultRingtoneUri is null;
            // the branches below handle that case.
            defaultRingtone = RingtoneManager.getRingtone(getActivity(), defaultRingtoneUri);

            if (defaultRingtoneUri != null && defaultRingtoneUri.toString().contains(getActivity().getPackageName())) {
                defaultRingtoneTitle = "MelriNia";
            } else if (defaultRingtone != null) {
                try {
                    defaultRingtoneTitle =  defaultRingtone.getTitle(getActivity());
                } catch (Exception e) {
                    defaultRingtoneTitle = "Default";
                }
            } else {
                defaultRingtoneTitle = "Default";
            }

            Log.i("INFORMATION", "is: " + defaultRingtoneUri);

            // This is when user opens screen as initialization
            if (preferences.getString("ringtoneConnect").isEmpty()){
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

            // A stored 0 and a missing key both show "50"; a stored 75 shows "75". The value is
            // read twice, once for the test and once for the text.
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

            // A missing or zero value shows 100% here and 20% for the low row. The else branch
            // runs only when the key holds a nonzero value, so its default of 1 is never used; a
            // stored 90 shows "90%".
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

            // A missing or zero limit shows 40°C and writes 40 back, so later reads and the dialog
            // see 40. A stored 45 shows "45°C" plus the helper's Fahrenheit conversion of 45.0.
            if (((SharedPreferences) preferences.preferences).getInt("tempSelected", 0) == 0) {
                tempSelectedText.setText("40°C");
                tempFahrenheitText.setText(MelriNiaHelper.toFahrenheit((float) 40) + "°F");
                preferences.putInt("tempSelected", 40);
            } else {
                tempSelectedText.setText(((SharedPreferences) preferences.preferences).getInt("tempSelected", 1) + "°C");
                tempFahrenheitText.setText(MelriNiaHelper.toFahrenheit((float) ((SharedPreferences) preferences.preferences).getInt("tempSelected", 1)) + "°F");

            }

            // Click codes are 0 to 4 for the ringtone rows and 5 to 9 for the volume rows, in
            // connected, disconnected, full, low, temp order. Code 10 is this button, 11 to 13 the
            // repeat rows and 14 to 16 the percent rows.
            backButton.setOnClickListener(new NotificationClickListener(this, 10));

            // Switch codes 0 to 4 follow the same connected, disconnected, full, low, temp order
            // as the details containers they pair with.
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

            // Stored repeat counts up to 5, including the default 1, are shown as the bare number.
            // 6 shows the magnitude_V2 string and 7 the magnitude_V3 string. Any value above 7
            // leaves the layout's text unchanged.
            if (((SharedPreferences) preferences.preferences).getInt("FullBatteryRepeat", 1) <= 5) {
                fullRepeatText.setText("" + ((SharedPreferences) preferences.preferences).getInt("FullBatteryRepeat", 1));
            }
            if (((SharedPreferences) preferences.preferences).getInt("FullBatteryRepeat", 1) == 6) {
                fullRepeatText.setText(requireContext().getString(R.string.magnitude_V2));
            }
            if (((SharedPreferences) preferences.preferences).getInt("FullBatteryRepeat", 1) == 7) {
                fullRepeatText.setText(requireContext().getString(R.string.magnitude_V3));
            }

            // Values 6 and 7 are still mapped here even though showRepeatDialog hides the seventh
            // radio option for the low and temperature alerts.
            if (((SharedPreferences) preferences.preferences).getInt("LowBatteryRepeat", 1) <= 5) {
                lowRepeatText.setText("" + ((SharedPreferences) preferences.preferences).getInt("LowBatteryRepeat", 1));
            }
            if (((SharedPreferences) preferences.preferences).getInt("LowBatteryRepeat", 1) == 6) {
                lowRepeatText.setText(requireContext().getString(R.string.magnitude_V2));
            }
            if (((SharedPreferences) preferences.preferences).getInt("LowBatteryRepeat", 1) == 7) {
                lowRepeatText.setText(requireContext().getString(R.string.magnitude_V3));
            }

            if (((SharedPreferences) preferences.preferences).getInt("TempBatteryRepeat", 1) <= 5) {
                tempRepeatText.setText("" + ((SharedPreferences) preferences.preferences).getInt("TempBatteryRepeat", 1));
            }
            if (((SharedPreferences) preferences.preferences).getInt("TempBatteryRepeat", 1) == 6) {
                tempRepeatText.setText(requireContext().getString(R.string.magnitude_V2));
            }
            if (((SharedPreferences) preferences.preferences).getInt("TempBatteryRepeat", 1) == 7) {
                tempRepeatText.setText(requireContext().getString(R.string.magnitude_V3));
            }

            // Reached only when every lookup succeeded; the returned root is the same view that
            // was inflated.
            return binding.root;
        }
        // Uses the ID left by the last lookup. If connected_switch were absent, the message would
        // end with that view's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only logs. No super call is made and nothing is written to the bundle, so nothing in this
     * fragment is restored from savedInstanceState.
     */
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
       Log.i("Saved Instance", "Alarms");
    }

    // This is the main launch permission for notifications
    public final void requestNotificationPermission() {

        // Read once so both branches below compare against the same API level.
        int currentApiVersion = Build.VERSION.SDK_INT;

        // Showing only the dialog if it's not enabled and was not answered yet
        if (notificationHelper.areNotificationsEnabled2()
                || ((SharedPreferences) preferences.preferences).getBoolean("notificationAnswered", false)) {
            // This branch covers both the enabled case and the already-answered case; either way
            // it only makes sure the service check is scheduled when the service is not running.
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
            ActivityCompat.requestPermissions(getActivity(), new String[] {Manifest.permission.POST_NOTIFICATIONS}, 13010);
        }
    }

    /**
     * Other request codes are ignored. Only the first result is checked, and an empty array, as on
     * a cancelled request, counts as not granted but still marks the question answered.
     */
    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 13010) {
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
     * The dialog label starts from the row's current text, while the bar starts from
     * volumeProgress; the two are set separately. PercentSeekListener updates the dialog label as
     * the bar moves. The confirm button gets the bar, the target row text, the dialog and mode 1,
     * and cancel gets the dialog and the same mode.
     */
    public final void showVolumeDialog (TextView volumeText) {
        // Inflated with no parent because the AlertDialog provides the container through setView.
        View tempBattery = LayoutInflater.from(getActivity()).inflate(R.layout.f_seekbar, null, false);
        TextView popUpTitle = tempBattery.findViewById(R.id.alert_title);
        TextView seekBarText = tempBattery.findViewById(R.id.seekbar_percent_text);
        SeekBar volumeSeekBar = tempBattery.findViewById(R.id.seekbar_percent);
        Button dialogAFirm = tempBattery.findViewById(R.id.alert_positive);
        Button dialogACancel = tempBattery.findViewById(R.id.alert_negative);

        seekBarText.setText(volumeText.getText());
        volumeSeekBar.setProgress(volumeProgress);
        volumeSeekBar.setOnSeekBarChangeListener(new PercentSeekListener(seekBarText));

        AlertDialog.Builder dialogAlertBuilder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustomVertical));
        dialogAlertBuilder.setView(tempBattery);
        // The dialog is created before the button listeners so that each listener can hold a
        // reference to it for dismissal.
        AlertDialog dialogAlert = dialogAlertBuilder.create();

        dialogAFirm.setOnClickListener(new ClickActionListener(this, volumeSeekBar, volumeText, dialogAlert, 1));
        dialogACancel.setOnClickListener(new DialogDismissClickListener(dialogAlert, 1));

        dialogAlert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogAlert.show();
    }

    /**
     * Sender 1 reads FullBatteryRepeat, 2 reads LowBatteryRepeat and 3 reads TempBatteryRepeat,
     * each defaulting to 1. Any other sender keeps selectedRepeat from the previous call. For
     * senders 2 and 3 the seventh option is hidden.
     */
    public final void showRepeatDialog(int sender) {
        // Inflate the custom layout
        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.f_radiogroup, null, false);

        // Initialize views from the custom layout
        TextView popUpTitle = customView.findViewById(R.id.alert_title);
        // Each stored count n checks radio_(n-1); for example, a stored LowBatteryRepeat of 3
        // checks radio_2. The variable names here do not follow that count.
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
        // The checks below run before the RadioGroup listener is attached, so setting the initial
        // button does not reach RepeatRadioGroupListener.
        if (selectedRepeat == 2) radioNone.setChecked(true);
        if (selectedRepeat == 3) radioTwice.setChecked(true);
        if (selectedRepeat == 4) radioThree.setChecked(true);
        if (selectedRepeat == 5) radioFour.setChecked(true);
        if (selectedRepeat == 6) radioFive.setChecked(true);
        if (selectedRepeat == 7) radioTwoSeconds.setChecked(true);

        // Build the dialog with the custom layout
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustomVertical));
        builder.setView(customView); // Set the custom view
        // The confirm listener gets the sender so it can tell which alert's repeat value the
        // choice belongs to.
        AlertDialog dialogRepeat = builder.create();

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
     * Asks for notification-type sounds with the given URI preselected; the picked result goes to
     * RingtoneResultHandler registered in onCreate.
     */
    public final void pickRingtone(Uri existingUri) {
        // Open the system ringtone picker
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Ringtones");
        // A null existingUri is passed through as the extra without any check here.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, existingUri);
        if (ringtoneLauncher != null) {
            ringtoneLauncher.launch(intent);
        }
    }

    /**
     * Same structure as showVolumeDialog, but it starts the bar at tempProgress, and
     * SeekBarValueListener gets both the label and the bar. Both buttons use mode 0, which sets
     * the temperature case apart from the volume case's mode 1 in the shared listener classes.
     */
    public final void showTempDialog (TextView tempSelected) {
        View tempBattery = LayoutInflater.from(getActivity()).inflate(R.layout.f_seekbar_temp, null, false);
        TextView popUpTitle = tempBattery.findViewById(R.id.alert_title);
        TextView seekBarText = tempBattery.findViewById(R.id.seekbar_text);
        SeekBar tempSeekBar = tempBattery.findViewById(R.id.seekbar_temp);
        Button dialogTFirm = tempBattery.findViewById(R.id.alert_positive);
        Button dialogTCancel = tempBattery.findViewById(R.id.alert_negative);

        // The label is seeded from the row's °C text, for example "40°C", independently of the
        // bar's starting progress.
        seekBarText.setText(tempSelected.getText());
        tempSeekBar.setProgress(tempProgress);
        tempSeekBar.setOnSeekBarChangeListener(new SeekBarValueListener(seekBarText, tempSeekBar));

        AlertDialog.Builder dialogTECTBuilder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustomVertical));
        dialogTECTBuilder.setView(tempBattery);
        AlertDialog dialogTETemp = dialogTECTBuilder.create();

        dialogTFirm.setOnClickListener(new ClickActionListener(this, tempSeekBar, tempSelected, dialogTETemp, 0));
        dialogTCancel.setOnClickListener(new DialogDismissClickListener(dialogTETemp, 0));

        dialogTETemp.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogTETemp.show();
    }

    /**
     * Only binding is dropped; fields such as connectedSwitch and rootLayout keep pointing at the
     * old views until onCreateView assigns new ones.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding. Nothing may read binding after this until onCreateView creates a new one.
        binding = null;
    }
}
