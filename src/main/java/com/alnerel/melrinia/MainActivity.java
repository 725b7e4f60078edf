/*
 * Runs the main screen: a four-page ViewPager2 whose selected page sets the title through
 * TextUpdater, plus buttons routed to MainClickListener modes 0..3. Two BatteryStatusReceivers,
 * registered in onCreate and unregistered in onDestroy, keep the stop-alarm button and premium
 * banner in step with BatteryService.alarmActive, which refreshBatteryState also reads on every
 * resume. For non-premium users it requests consent in onCreate. On return from another screen it
 * shows a loaded interstitial, unless the language changed, in which case it recreates itself. All
 * posted work goes through one main-looper handler that onDestroy clears.
 */
package com.alnerel.melrinia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import app.melrinia.MelriNiaHelper;
import app.melrinia.listeners.BatteryStatusReceiver;
import app.melrinia.listeners.BillingConfigurator;
import app.melrinia.listeners.ConsentErrorHandler;
import app.melrinia.listeners.InterstitialLoadCallback;
import app.melrinia.listeners.MainClickListener;
import app.melrinia.listeners.MainPagerAdapter;
import app.melrinia.listeners.MainTask;
import app.melrinia.listeners.RateAppFailureListener;
import app.melrinia.listeners.RateAppListener;
import app.melrinia.listeners.TextUpdater;
import app.task.TaskRunnable;

import base.HostActivity;

import com.alnerel.melrinia.AppService.BatteryService;

import common.DataHolder;

import interstitial.InterstitialAd;

import locale.LocaleHelper;

import storage.PreferenceStore;

/**
 * Main screen: the four pages with a title each, the settings, sleep-mode, stop-alarm and premium
 * buttons, then consent, ads and the rate-app request.
 */
public class MainActivity extends HostActivity {
    /**
     * Static, so other classes can ask whether this screen is in the foreground without holding an
     * instance; it is true between onResume and onPause.
     */
    public static boolean isResumed;
    public PreferenceStore prefsManager;
    public MelriNiaHelper melriNiaHelper;
    public ViewPager2 pager;
    public int tabCount = 4;
    public ViewGroup rootLayout;
    public TextView titleText;
    public Typeface semiBoldFont;
    public boolean flag;
    public String stateTag;
    public String initialLanguage;
    public View premiumBanner, stopAlarmButton;
    public Dialog permissionManager;
    public H2.g_2 consentInfo;
    /**
     * Null until an ad is stored; onRestart checks it before posting MainTask 1.
     */
    public InterstitialAd interstitialAd;
    /**
     * Main-looper handler for every posted MainTask; onDestroy removes its pending messages so
     * none runs after the screen is gone.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Mode 0 follows the "MediaPlayer" broadcast of the service, mode 1 the battery changes.
    public final BatteryStatusReceiver alarmReceiver = new BatteryStatusReceiver(this, 0);
    public final BatteryStatusReceiver batteryReceiver = new BatteryStatusReceiver(this, 1);

    /**
     * The context in the stored language, else in the device's.
     */
    public static Context localeContext(Context base) {
        return LocaleHelper.wrapContext(base, LocaleHelper.getLanguage(base));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is wrapped before super so every resource lookup of this activity uses
        // the stored language.
        super.attachBaseContext(localeContext(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Created first because the page restore below and isPremium both read its preferences.
        prefsManager = new PreferenceStore(this);
        melriNiaHelper = new MelriNiaHelper(this);
        semiBoldFont = Typeface.createFromAsset(getAssets(), "fonts/Poppins-SemiBold.ttf");
        rootLayout = (ViewGroup) findViewById(R.id.main_layout);
        titleText = (TextView) findViewById(R.id.titletext);
        premiumBanner = findViewById(R.id.premium_banner);
        stopAlarmButton = findViewById(R.id.stop_alarm_button);
        findViewById(R.id.settings_button).setOnClickListener(new MainClickListener(this, 0));
        findViewById(R.id.sleep_mode_button).setOnClickListener(new MainClickListener(this, 1));
        stopAlarmButton.setOnClickListener(new MainClickListener(this, 2));
        premiumBanner.setOnClickListener(new MainClickListener(this, 3));

        pager = (ViewPager2) findViewById(R.id.pager);
        pager.setAdapter(new MainPagerAdapter(this, this));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                switchTab(position);
            }
        });
        // MainClickListener 0 stores the page before settings opens.
        pager.setCurrentItem(((SharedPreferences) prefsManager.preferences).getInt("lastPageNum", 0), false);
        // Sets the title directly for the restored page instead of depending on whether the
        // callback reports it.
        switchTab(pager.getCurrentItem());

        // BATTERY_CHANGED is sticky, so registering delivers the current battery state at once.
        registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        // The service's broadcast comes from this app only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(alarmReceiver, new IntentFilter("MediaPlayer"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(alarmReceiver, new IntentFilter("MediaPlayer"));
        }
        // Sets the stop/banner pair from BatteryService.alarmActive right away instead of waiting
        // for the next broadcast.
        refreshBatteryState();

        // Without notifications the alarms can't be seen: the dialog leads to their settings.
        if (!melriNiaHelper.areNotificationsEnabled2()) {
            permissionManager = new AlertDialog.Builder(this)
                    .setMessage(R.string.main_notifications_message)
                    .setPositiveButton(R.string.main_notifications_open, (dialog, which) -> startActivity(
                            new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", getPackageName())))
                    .setNegativeButton(R.string.main_notifications_later, null)
                    .create();
            // Posting defers MainTask 0 until after onCreate has returned.
            handler.post(new MainTask(this, 0));
        }

        // Premium users skip consent entirely, so consentInfo stays null for them.
        if (!isPremium()) {
            ConsentErrorHandler consentErrorHandler = new ConsentErrorHandler(this);
            consentInfo = H2.AdsComponent.c(this).getConsentInformation();
            // TaskRunnable 4 runs when the update succeeds; the same ConsentErrorHandler also
            // serves as the failure listener.
            consentInfo.requestConsentInfoUpdate(this, new TaskRunnable(4, consentErrorHandler), consentErrorHandler);
        }
        // Runs on every onCreate, including each recreate after a language change.
        requestRateApp();
    }

    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;
        refreshBatteryState();
    }

    @Override
    public final void onPause() {
        super.onPause();
        isResumed = false;
    }

    /**
     * Back from settings: a changed language restarts the screen in it; otherwise a loaded
     * interstitial is shown.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        // The running configuration still holds the old language after settings changed it, and
        // recreate() rebuilds the activity through attachBaseContext in the new one. Example: the
        // configuration says "en" and the stored value is "de", so the screen is recreated and no
        // ad is shown this time.
        if (!getResources().getConfiguration().locale.getLanguage().equals(LocaleHelper.getLanguage(this))) {
            recreate();
            return;
        }
        // isPremium is read again here, so a subscription bought since the ad loaded suppresses
        // it.
        if (interstitialAd != null && !isPremium()) {
            handler.post(new MainTask(this, 1));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, including queued MainTasks.
        handler.removeCallbacksAndMessages(null);
        // Both receivers were registered once in onCreate, so each is unregistered once here to
        // keep the calls balanced.
        unregisterReceiver(batteryReceiver);
        unregisterReceiver(alarmReceiver);
    }

    public final boolean isPremium() {
        // An absent key counts as not premium.
        return ((SharedPreferences) prefsManager.preferences).getBoolean("premiumSub", false);
    }

    /**
     * The title of page 0..3 (TextUpdater mode = page).
     */
    public final void switchTab(int position) {
        // A new TextUpdater is built and run synchronously on each call; nothing from it is kept.
        new TextUpdater(this, rootLayout, getResources(), position).run();
    }

    public final void refreshBatteryState() {
        updatePremiumViews(BatteryService.alarmActive);
    }

    /**
     * While an alarm plays, its stop button takes the place of the premium banner, the way into
     * the premium screen (subscribers reach their subscription there too).
     */
    public final void updatePremiumViews(boolean alarmPlaying) {
        // After this call exactly one of the two views is visible.
        stopAlarmButton.setVisibility(alarmPlaying ? View.VISIBLE : View.GONE);
        premiumBanner.setVisibility(alarmPlaying ? View.GONE : View.VISIBLE);
    }

    public final void initAds() {
        BillingConfigurator.configureProductIds();
    }

    public final void loadInterstitialAd() {
        InterstitialAd.load(this, new InterstitialLoadCallback(this));
    }

    /**
     * Asks for the in-app review; its listeners store the outcome under "requestRateApp".
     */
    public final void requestRateApp() {
        // The holder carries this activity to RateAppListener through its second field.
        DataHolder holder = new DataHolder(0, false);
        holder.second = this;
        L2.k_2 task = review.ReviewManager.launchReviewFlow(this);
        // Both listeners are attached to the same review task with the same executor argument.
        task.b(L2.h.b, new RateAppListener(holder));
        task.b(L2.h.b, new RateAppFailureListener(this));
    }
}
