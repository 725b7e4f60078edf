/*
 * Runs the first-start calibration screen. On launch it applies the stored theme, then either
 * forwards straight to MainActivity, when calibration was already done and no recalibration was
 * requested, or shows the calibration layout. The buttons hand control to StartButtonListener.
 * startCalibration disables the start button and runs a ChargerStatusTask that receives this
 * activity. updateChargerStatus and readBatteryCurrent sample the battery, into a field or a
 * return value, and sleepMillis is a blocking pause helper.
 */
package com.alnerel.melrinia;

import insets.InsetsListener;

import app.melrinia.MelriNiaHelper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import base.HostActivity;

import storage.PreferenceStore;

import app.melrinia.listeners.ChargerStatusTask;
import app.melrinia.listeners.StartButtonListener;

public class StartActivity extends HostActivity  {

    public PreferenceStore prefs;
    public MelriNiaHelper settingsHelper;
    public LinearLayout stepOneLayout, stepTwoLayout, startButtonLayout;
    public AppCompatImageButton continueButton;
    public Animation fadeAnimation;
    public TextView titleText, subtitleText, hintText, infoText,
            warningText, messageText, skipText, statusText;
    public AppCompatImageView iconTop, iconLeft, iconRight, iconBottom,
            iconCharge, iconSpare;
    public ProgressBar progressBar1, progressBar2, progressBar3, progressBar4;
    public ImageView batteryIcon1, batteryIcon2, batteryIcon3, batteryIcon4;
    /**
     * Set only by updateChargerStatus; it is true for both the charging and the full battery
     * status.
     */
    public boolean isCharging;
    /**
     * fadeDuration is in milliseconds, because it is passed to Animation.setDuration.
     */
    public final int fadeDuration = 300, longDuration = 600;
    /**
     * True only when the launching intent carries a "recalibrate" extra set to true. It switches
     * the texts and stops the automatic jump to MainActivity.
     */
    public boolean recalibrate = false;
    public Typeface semiBoldTypeface;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = new PreferenceStore(this);

        // The three checks are independent and use contains, so a stored value containing several
        // of the words ends with the last match: dark over light over system. A value containing
        // none of them leaves the night mode unchanged.
        if (prefs.getString("themeSelected").contains("system")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }

        if (prefs.getString("themeSelected").contains("light")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        if (prefs.getString("themeSelected").contains("dark")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }

        // getBoolean returns false when the key is absent, so extras without "recalibrate" behave
        // the same as no extras at all.
        Bundle b = getIntent().getExtras();

        if (b != null) {
            recalibrate = b.getBoolean("recalibrate");
        }

        // When this branch runs, no layout is set and no view field is assigned, so any method
        // here that touches views would find them null on this instance.
        if (((SharedPreferences) prefs.preferences).getBoolean("batteryCalibrate", false) && !recalibrate) {
            Intent main = new Intent(this, MainActivity.class);
            startActivity(main);
            finish();

        } else {
            setContentView(R.layout.activity_start);

            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            LinearLayout root = (LinearLayout) findViewById(R.id.scroll_view);
            ViewCompat.setOnApplyWindowInsetsListener(root, new InsetsListener(7));

            settingsHelper = new MelriNiaHelper(this);

            Typeface boldTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/Poppins-Bold.ttf");
            semiBoldTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/Poppins-SemiBold.ttf");

            stepOneLayout = findViewById(R.id.step_one_layout);
            stepTwoLayout = findViewById(R.id.step_two_layout);
            continueButton = findViewById(R.id.settings_back_button);
            titleText = findViewById(R.id.settings_header);
            subtitleText = findViewById(R.id.welcome_subtitle_1);
            hintText = findViewById(R.id.welcome_step_1_hint);
            infoText = findViewById(R.id.welcome_info_1);
            warningText = findViewById(R.id.calibrate_beware);
            statusText = findViewById(R.id.calibrate_status);
            skipText = findViewById(R.id.calibrate_skip);
            TextView timeText = findViewById(R.id.last_history_item);
            batteryIcon1 = findViewById(R.id.battery_1);
            batteryIcon2 = findViewById(R.id.battery_2);
            batteryIcon3 = findViewById(R.id.battery_3);
            batteryIcon4 = findViewById(R.id.battery_4);
            progressBar1 = findViewById(R.id.progress_bar_1);
            progressBar2 = findViewById(R.id.progress_bar_2);
            progressBar3 = findViewById(R.id.progress_bar_3);
            progressBar4 = findViewById(R.id.progress_bar_4);
            messageText = findViewById(R.id.welcome_info_2);
            startButtonLayout = findViewById(R.id.start_button_layout);
            iconTop = findViewById(R.id.start_step_1_top);
            iconLeft = findViewById(R.id.start_step_1_left);
            iconRight = findViewById(R.id.start_step_1_right);
            iconBottom = findViewById(R.id.start_step_1_bottom);
            iconCharge = findViewById(R.id.start_step_2_charge);
            iconSpare = findViewById(R.id.start_step_2_spare);
            titleText.setTypeface(semiBoldTypeface);
            subtitleText.setTypeface(semiBoldTypeface);
            hintText.setTypeface(semiBoldTypeface);
            infoText.setTypeface(semiBoldTypeface);

            // Pre loading and creating fading animations for a few views
            titleText.setAnimation(AnimationUtils.loadAnimation(this, R.anim.abc_fade_in));
            subtitleText.setAnimation(AnimationUtils.loadAnimation(this, R.anim.abc_fade_in));
            warningText.setAnimation(AnimationUtils.loadAnimation(this, R.anim.abc_fade_in));
            iconTop.setAnimation(AnimationUtils.loadAnimation(this, R.anim.abc_fade_in));
            iconLeft.setAnimation(AnimationUtils.loadAnimation(this, R.anim.abc_fade_in));
            iconRight.setAnimation(AnimationUtils.loadAnimation(this, R.anim.abc_fade_in));
            iconBottom.setAnimation(AnimationUtils.loadAnimation(this, R.anim.abc_fade_in));
            iconCharge.setAnimation(AnimationUtils.loadAnimation(this, R.anim.abc_fade_in));
            iconSpare.setAnimation(AnimationUtils.loadAnimation(this, R.anim.abc_fade_in));

            // messageText gets its own animation object with the 300 ms duration; startCalibration
            // replaces it with a fresh one before changing the text.
            fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
            fadeAnimation.setDuration(fadeDuration);
            messageText.setAnimation(fadeAnimation);

            // show recalibrate if that is the case
            if (recalibrate) {
                titleText.setText(getResources().getString(R.string.apply_recalibrate));
                subtitleText.setText(getResources().getString(R.string.apply_recalibrate_hint));
                warningText.setText(getResources().getString(R.string.apply_recalibrate_warn));
                if (continueButton.getVisibility() == View.GONE)
                    continueButton.setVisibility(View.VISIBLE);
            }

            // Start button listener
            startButtonLayout.setOnClickListener(new StartButtonListener(this, 0));

            // Continue button listener
            continueButton.setOnClickListener(new StartButtonListener(this, 1));
        }
    }

    public final void updateChargerStatus() {
        // Registering a null receiver only returns the last sticky ACTION_BATTERY_CHANGED
        // broadcast, without subscribing to later ones. A missing status extra reads as 0, which
        // is neither charging nor full.
        Intent batteryStatus = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, 0);

        isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    //checks the battery current now
    public final Double readBatteryCurrent() {
        int currentNow;
        // A missing BatteryManager gives 0, while a reading of 0 or Integer.MIN_VALUE is replaced
        // by 300 before scaling.
        BatteryManager mBatteryManager = (BatteryManager) getSystemService(Context.BATTERY_SERVICE);
        if (mBatteryManager != null) {
            currentNow = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
            if (currentNow == 0 || currentNow == Integer.MIN_VALUE)
                currentNow = 300;
        } else {
            currentNow = 0;
        }
        double curr = currentNow;
        Log.d("aTag", "getBatteryCurrentNow 1: " + curr);
        // Small readings are scaled up (integer division on the raw value)
        if (Math.abs(currentNow / 1000) < 5.2) {
            curr = currentNow * 1000;
            Log.d("aTag", "getBatteryCurrentNow " + " if" + "(curr < 1.0) : " + curr);
        }
        Log.d("aTag", "getBatteryCurrentNow 2: " + curr);
        curr = curr / 1000;
        Log.d("aTag", "getBatteryCurrentNow 3: " + curr);
        // The zero test here matches only when the BatteryManager was missing, since the earlier
        // step already turned readings of 0 and Integer.MIN_VALUE into 300; in that case the
        // method returns 0.0.
        return currentNow == 0 || currentNow == Integer.MIN_VALUE ? 0D : curr;
    }

    /**
     * Blocks the calling thread for the given number of milliseconds. An interrupt is rethrown as
     * an unchecked RuntimeException, so callers have no checked exception to handle.
     */
    public static void sleepMillis(int milis) {
        try {
            Thread.sleep(milis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public final void startCalibration() {
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
        fadeAnimation.setDuration(fadeDuration);
        messageText.setAnimation(fadeAnimation);
        messageText.setText(getResources().getString(R.string.start_wait_1));
        // INVISIBLE keeps the skip text's space in the layout, so the views around it do not
        // shift.
        skipText.setVisibility(View.INVISIBLE);
        // The start button is disabled before the task launches, so further taps cannot start
        // another ChargerStatusTask.
        startButtonLayout.setClickable(false);
        ChargerStatusTask csTask = new ChargerStatusTask(this, this);
        csTask.execute();
    }
}
