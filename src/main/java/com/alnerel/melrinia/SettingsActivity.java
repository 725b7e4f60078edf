/*
 * Builds the settings screen. It loads the saved language, theme, temperature-unit and switch
 * values into the spinners and switches, and marks permission states with check or clear icons.
 * Each user action goes to a listener object that receives this activity plus an integer code.
 * attachBaseContext applies the saved locale before any resources load, onCreate wires the views
 * and registers two result launchers, and onResume refreshes the battery-optimization icon each
 * time the screen comes back to the foreground. openAutoStartSettings picks a list of vendor
 * settings screens by device brand and starts the first one that resolves, or shows a snackbar.
 */
package com.alnerel.melrinia;

import insets.InsetsListener;

import app.melrinia.MelriNiaHelper;

import locale.LocaleHelper;

import app.melrinia.listeners.SettingsButtonListener;
import app.melrinia.listeners.SettingsStateCallback;
import app.melrinia.listeners.SpinnerSelectionListener;
import app.melrinia.listeners.SwitchChangeListener;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.C_2;

import base.HostActivity;

import storage.PreferenceStore;

import java.util.Locale;

public class SettingsActivity extends HostActivity {
    public static int initialValue;
    public PreferenceStore prefs;
    public Typeface semiBoldTypeface, boldTypeface;
    public TextView headerText;
    public Spinner languageSpinner;
    /**
     * Index i here must match row i of R.array.languages, because onCreate selects the spinner row
     * at the index where the current language code is found. A code missing from this list leaves
     * the spinner on its default first row.
     */
    public final String[] languageCodes = new String[]{"en", "ar", "da", "de", "es", "fr", "hi", "it", "ja", "ko", "pt", "ru", "zh"};
    public Spinner themeSpinner;
    /**
     * Parallel to R.array.themes in the same way, and matched against the stored "themeSelected"
     * string by exact equality, so the stored values must be spelled exactly as here.
     */
    public final String[] themeValues = new String[]{"system", "light", "dark"};
    public Spinner tempUnitSpinner;
    public SwitchCompat doubleBatterySwitch, widgetSwitch;
    public MelriNiaHelper settingsHelper;
    public LinearLayout autoStartRow, batteryRow, batteryOptRow, overlayRow,
            resetRow, aboutRow, recalibrateRow, powerRow, shareRow, rateRow;
    public AppCompatImageView batteryStatusIcon, overlayStatusIcon, batteryOptIcon;
    public AppCompatButton helpButton;
    /**
     * Both launchers are created in onCreate because AndroidX only allows
     * registerForActivityResult before the activity reaches the started state; their results go to
     * SettingsStateCallback with codes 0 and 1.
     */
    public ActivityResultLauncher<Intent> overlayLauncher;
    public ActivityResultLauncher<Intent> batteryOptLauncher;

    @Override
    public final void attachBaseContext(Context newBase) {
        // The device default language is only the fallback, used when the default
        // SharedPreferences hold no "Locale.Helper.Selected.Language" entry, for example on a
        // first launch.
        String lang = Locale.getDefault().getLanguage();
        Context ctx = LocaleHelper.wrapContext(newBase,
                PreferenceManager.getDefaultSharedPreferences(newBase)
                        .getString("Locale.Helper.Selected.Language", lang));

        // The wrapped context goes to super so that every resource lookup of this activity,
        // including the layout inflated in onCreate, resolves strings in the chosen language.
        super.attachBaseContext(ctx);
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // With decor fitting turned off the layout draws behind the system bars, so the insets
        // listener set on the root view below is what handles those insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        LinearLayout root = (LinearLayout) findViewById(R.id.scroll_view);
        ViewCompat.setOnApplyWindowInsetsListener(root, new InsetsListener(6));

        // prefs is read further down for the theme, the temperature unit and both switch states,
        // so it must exist before those steps run.
        prefs = new PreferenceStore(this);

        settingsHelper = new MelriNiaHelper(this);

        boldTypeface = Typeface.createFromAsset(this.getAssets(),
                "fonts/Poppins-Bold.ttf");
        semiBoldTypeface = Typeface.createFromAsset(this.getAssets(),
                "fonts/Poppins-SemiBold.ttf");

        headerText = (TextView) this.findViewById(R.id.settings_header);

        languageSpinner = (Spinner) findViewById(R.id.settings_lang_choose);
        themeSpinner = (Spinner) findViewById(R.id.settings_theme_choose);
        tempUnitSpinner = (Spinner) findViewById(R.id.settings_unit_choose);
        doubleBatterySwitch = (SwitchCompat) findViewById(R.id.settings_double_battery);
        widgetSwitch = (SwitchCompat) findViewById(R.id.settings_switch_widget);

        autoStartRow = (LinearLayout) findViewById(R.id.settings_calibrate);
        batteryRow = (LinearLayout) findViewById(R.id.settings_abatteryusage);
        batteryOptRow = (LinearLayout) findViewById(R.id.settings_abgpermission);
        overlayRow = (LinearLayout) findViewById(R.id.settings_overr);
        resetRow = (LinearLayout) findViewById(R.id.settings_reset);
        aboutRow = (LinearLayout) findViewById(R.id.settings_about);
        recalibrateRow = (LinearLayout) findViewById(R.id.settings_recalibrate);
        powerRow = (LinearLayout) findViewById(R.id.settings_apowerusage);
        shareRow = (LinearLayout) findViewById(R.id.settings_share);
        rateRow = (LinearLayout) findViewById(R.id.settings_rate);

        batteryStatusIcon = findViewById(R.id.settings_icon_on_battery);
        overlayStatusIcon = findViewById(R.id.settings_icon_on_overlay);
        batteryOptIcon = findViewById(R.id.settings_icon_battery_opt);

        helpButton = findViewById(R.id.settings_on_status_button);

        headerText.setTypeface(semiBoldTypeface);

        ArrayAdapter<CharSequence> langAdapter =
                ArrayAdapter.createFromResource(
                        this,
                        R.array.languages,
                        R.layout.settings_spinner_layout_1
                );

        langAdapter.setDropDownViewResource(R.layout.settings_spinner_layout_1);
        languageSpinner.setAdapter(langAdapter);

        // The language is read back through LocaleHelper and turned into a row index by the loop;
        // for "de" the loop stops at i = 3 and selects that row.
        String currentLang = LocaleHelper.getLanguage(this);

        for (int i = 0; i < languageCodes.length; i++) {

            if (languageCodes[i].equals(currentLang)) {

                languageSpinner.setSelection(i);

                break;
            }
        }

        // The listener is attached only after the saved row has been chosen. Each spinner gets its
        // own code: 0 here, 1 for theme, 2 for unit.
        languageSpinner.setOnItemSelectedListener(
                new SpinnerSelectionListener(0, this)
        );

        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
                this, R.array.themes, R.layout.settings_spinner_layout_1);

        adapter2.setDropDownViewResource(R.layout.settings_spinner_layout_1);
        themeSpinner.setAdapter(adapter2);

        // With "dark" stored, the loop selects row 2; any value not in themeValues leaves the
        // spinner on row 0.
        String currentTheme = prefs.getString("themeSelected");

        for (int i = 0; i < themeValues.length; i++) {
            if (themeValues[i].equals(currentTheme)) {
                themeSpinner.setSelection(i); break;
            }
        }

        themeSpinner.setOnItemSelectedListener(
                new SpinnerSelectionListener(1, this)
        );

        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(
                this, R.array.tempUnit, R.layout.settings_spinner_layout_1);
        adapter3.setDropDownViewResource(R.layout.settings_spinner_layout_1);
        tempUnitSpinner.setAdapter(adapter3);

        // prefs.preferences is cast to SharedPreferences to read booleans directly. A missing
        // "tempCels" key counts as true and selects row 0, and false selects row 1.
        if (((SharedPreferences) prefs.preferences).getBoolean("tempCels", true)) {
            tempUnitSpinner.setSelection(0);
        } else {
            tempUnitSpinner.setSelection(1);
        }

        tempUnitSpinner.setOnItemSelectedListener(
                new SpinnerSelectionListener(2, this)
        );

        // A missing "doubleBattery" key shows the switch off; its SwitchChangeListener gets code
        // 1, while the widget switch further down gets code 0.
        doubleBatterySwitch.setChecked(
                ((SharedPreferences) prefs.preferences).getBoolean("doubleBattery", false));

        doubleBatterySwitch
                .setOnCheckedChangeListener(
                        new SwitchChangeListener(this, 1)
                );

        // Every row and button shares the SettingsButtonListener class and differs only in its
        // integer code. The codes used in this method run from 0 to 10 with no repeats, so a new
        // entry needs a code of its own.
        autoStartRow.setOnClickListener(
                new SettingsButtonListener(this, 6)
        );

        recalibrateRow.setOnClickListener(
                new SettingsButtonListener(this, 7)
        );

        powerRow.setOnClickListener(
                new SettingsButtonListener(this, 8)
        );

        shareRow.setOnClickListener(
                new SettingsButtonListener(this, 9)
        );

        rateRow.setOnClickListener(
                new SettingsButtonListener(this, 10)
        );

        AppCompatImageButton backBtn =
                findViewById(R.id.settings_back_button);

        backBtn.setOnClickListener(
                new SettingsButtonListener(this, 0)
        );

        // Passing this activity as the owner ties the callback to its lifecycle, so the dispatcher
        // drops it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new C_2(this));

        // Both icon updates, and the overlay row visibility inside them, are skipped when either
        // icon view is missing from the layout.
        if (batteryStatusIcon != null && overlayStatusIcon != null) {

            // The result of areNotificationsEnabled2 picks the batteryStatusIcon image: check when
            // true, clear otherwise.
            if (settingsHelper.areNotificationsEnabled2()) {

                batteryStatusIcon.setImageDrawable(
                        AppCompatResources.getDrawable(this, R.drawable.ic_baseline_check_24)
                );

            } else {

                batteryStatusIcon.setImageDrawable(
                        AppCompatResources.getDrawable(this, R.drawable.ic_baseline_clear_24)
                );

            }

            // Overlay permission drives both the icon and the row. overlayRow is visible only when
            // the permission is already granted and is removed from the layout with GONE when it
            // is not.
            if (Settings.canDrawOverlays(
                    (Context) settingsHelper.context)) {

                overlayStatusIcon.setImageDrawable(
                        AppCompatResources.getDrawable(this, R.drawable.ic_baseline_check_24)
                );

                overlayRow.setVisibility(View.VISIBLE);

            } else {

                overlayStatusIcon.setImageDrawable(
                        AppCompatResources.getDrawable(this, R.drawable.ic_baseline_clear_24)
                );

                overlayRow.setVisibility(View.GONE);
            }
        }

        batteryRow.setOnClickListener(
                new SettingsButtonListener(this, 1)
        );

        batteryOptRow.setOnClickListener(
                new SettingsButtonListener(this, 2)
        );

        // A missing "switchWidget" key shows the widget switch off.
        widgetSwitch.setChecked(
                ((SharedPreferences) prefs.preferences).getBoolean("switchWidget", false));

        widgetSwitch.setOnCheckedChangeListener(new SwitchChangeListener(this, 0));

        helpButton.setOnClickListener(
                new SettingsButtonListener(this, 3)
        );

        resetRow.setOnClickListener(
                new SettingsButtonListener(this, 4)
        );

        aboutRow.setOnClickListener(
                new SettingsButtonListener(this, 5)
        );

        overlayLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new SettingsStateCallback(this, 0)
                );

        batteryOptLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new SettingsStateCallback(this, 1)
                );
    }

    @Override
    public final void onResume() {
        android.util.Log.i("Language", "is: " + LocaleHelper.getLanguage(this));
        LocaleHelper.wrapContext(this , LocaleHelper.getLanguage(this));

            // The battery-optimization state is checked on every resume rather than once in
            // onCreate, so a change made while the activity was in the background shows when it
            // returns.
            PowerManager powerManager =
                (PowerManager)
                    getSystemService(POWER_SERVICE);

            // A null PowerManager is treated the same as a non-exempt app and shows the clear
            // icon.
            if (powerManager != null
                    && powerManager.isIgnoringBatteryOptimizations(
                    getPackageName())) {

                batteryOptIcon.setImageDrawable(
                       AppCompatResources.getDrawable(this, R.drawable.ic_baseline_check_24)
                );

            } else {

                batteryOptIcon.setImageDrawable(
                        AppCompatResources.getDrawable(this, R.drawable.ic_baseline_clear_24)
                );
            }

        super.onResume();
    }

    /**
     * The view argument only anchors the snackbar. Screens that fail to resolve or start are
     * logged and skipped, so the method ends either by starting one screen or by showing the
     * snackbar.
     */
    public void openAutoStartSettings(View view) {
        String brand = Build.BRAND != null ? Build.BRAND.toLowerCase(Locale.ROOT) : "";
        String manufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER.toLowerCase(Locale.ROOT) : "";
        // Brand wins over manufacturer. The manufacturer is used as the key only when the brand is
        // empty, and it is checked again in the default branch.
        String key = brand.isEmpty() ? manufacturer : brand;

        Intent[] candidates;
        // Each case fills candidates with explicit component or action intents in the order they
        // are tried, so earlier entries take priority.
        switch (key) {
            case "xiaomi":
            case "redmi":
            case "poco":
            case "blackshark":
                candidates = new Intent[]{
                        componentIntent("com.miui.securitycenter",
                                "com.miui.permcenter.autostart.AutoStartManagementActivity"),
                        new Intent("miui.intent.action.OP_AUTO_START").addCategory(Intent.CATEGORY_DEFAULT),
                        componentIntent("com.miui.securitycenter", "com.miui.powercenter.PowerSettings")
                };
                break;

            case "huawei":
                candidates = huaweiStartupIntents();
                break;

            case "honor":
                candidates = honorStartupIntents();
                break;

            case "oppo":
            case "realme":
                candidates = new Intent[]{
                        componentIntent("com.coloros.safecenter",
                                "com.coloros.safecenter.startupapp.StartupAppListActivity"),
                        componentIntent("com.coloros.safecenter",
                                "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
                        componentIntent("com.coloros.safecenter",
                                "com.coloros.safecenter.permission.startupapp.StartupAppListActivity"),
                        componentIntent("com.oppo.safe",
                                "com.oppo.safe.permission.startup.StartupAppListActivity"),
                        componentIntent("com.coloros.oppoguardelf",
                                "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity"),
                        componentIntent("com.coloros.oppoguardelf",
                                "com.coloros.powermanager.fuelgaue.PowerSaverModeActivity")
                };
                break;

            case "vivo":
            case "iqoo":
                candidates = new Intent[]{
                        componentIntent("com.iqoo.secure",
                                "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
                        componentIntent("com.vivo.permissionmanager",
                                "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
                        componentIntent("com.iqoo.secure",
                                "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"),
                        componentIntent("com.vivo.permissionmanager",
                                "com.vivo.permissionmanager.activity.PurviewTabActivity")
                };
                break;

            case "oneplus":
                candidates = new Intent[]{
                        componentIntent("com.oneplus.security",
                                "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"),
                        new Intent("com.android.settings.action.BACKGROUND_OPTIMIZE"),
                        componentIntent("com.oplus.battery",
                                "com.oplus.battery.ui.BatteryAppListActivity"),
                        componentIntent("com.coloros.safecenter",
                                "com.coloros.safecenter.startupapp.StartupAppListActivity")
                };
                break;

            case "samsung":
                candidates = new Intent[]{
                        componentIntent("com.samsung.android.lool",
                                "com.samsung.android.sm.ui.battery.BatteryActivity"),
                        componentIntent("com.samsung.android.lool",
                                "com.samsung.android.sm.battery.ui.BatteryActivity"),
                        componentIntent("com.samsung.android.sm",
                                "com.samsung.android.sm.ui.battery.BatteryActivity"),
                        componentIntent("com.samsung.android.sm",
                                "com.samsung.android.sm.battery.ui.BatteryActivity"),
                        componentIntent("com.samsung.android.lool",
                                "com.samsung.android.sm.battery.ui.usage.CheckableAppListActivity"),
                        componentIntent("com.samsung.android.sm_cn",
                                "com.samsung.android.sm.ui.battery.BatteryActivity")
                };
                break;

            case "asus":
                candidates = new Intent[]{
                        componentIntent("com.asus.mobilemanager",
                                "com.asus.mobilemanager.autostart.AutoStartActivity"),
                        componentIntent("com.asus.mobilemanager",
                                "com.asus.mobilemanager.powersaver.PowerSaverSettings"),
                        componentIntent("com.asus.mobilemanager",
                                "com.asus.mobilemanager.entry.FunctionActivity")
                                .setData(Uri.parse("mobilemanager://function/entry/AutoStart")),
                        componentIntent("com.asus.mobilemanager",
                                "com.asus.mobilemanager.MainActivity")
                };
                break;

            case "letv":
            case "leeco":
            case "lemobile":
                candidates = new Intent[]{
                        componentIntent("com.letv.android.letvsafe",
                                "com.letv.android.letvsafe.AutobootManageActivity"),
                        componentIntent("com.letv.android.letvsafe",
                                "com.letv.android.letvsafe.BackgroundAppManageActivity")
                };
                break;

            case "nokia":
                candidates = new Intent[]{
                        componentIntent("com.evenwell.powersaving.g3",
                                "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity"),
                        componentIntent("com.evenwell.powersaving.g3",
                                "com.evenwell.powersaving.g3.exception.PowerSaverExceptionAppListActivity")
                };
                break;

            case "meizu":
                candidates = new Intent[]{
                        componentIntent("com.meizu.safe",
                                "com.meizu.safe.permission.SmartBGActivity"),
                        componentIntent("com.meizu.safe",
                                "com.meizu.safe.SecurityMainActivity")
                };
                break;

            case "htc":
                candidates = new Intent[]{
                        componentIntent("com.htc.pitroad",
                                "com.htc.pitroad.landingpage.activity.LandingPageActivity")
                };
                break;

            case "tecno":
            case "infinix":
            case "itel":
                candidates = new Intent[]{
                        componentIntent("com.transsion.phonemanager",
                                "com.cyin.himanager.main.MainActivity"),
                        componentIntent("com.transsion.phonemaster",
                                "com.cyin.himanager.main.MainActivity")
                };
                break;

            // An unmatched brand still gets one of the helper lists when the manufacturer equals
            // one of the two names those helpers cover. Any other device gets the snackbar at
            // once, and the loop below never runs.
            default:
                if ("huawei".equals(manufacturer)) {
                    candidates = huaweiStartupIntents();

                } else if ("honor".equals(manufacturer)) {
                    candidates = honorStartupIntents();

                } else {
                    settingsHelper.showSnackbar(view,
                            getResources().getString(R.string.no_autostart_title),
                            getResources().getString(R.string.no_autostart_detail));

                    return;
                }

                break;
        }

        // Open the first vendor screen that resolves on this device
        for (Intent candidate : candidates) {
            // resolveActivity returns null when no activity on this device matches the component
            // or action, so that candidate is skipped without being started.
            try {
                if (candidate.resolveActivity(getPackageManager()) != null) {
                    startActivity(candidate);
                    return;
                }

            } catch (SecurityException | ActivityNotFoundException e) {
                Log.w("AutoStart", "Cannot open auto-start intent: " + e.getMessage());

            } catch (Exception e) {
                Log.w("AutoStart", "Cannot open auto-start intent: " + e.getMessage());
            }
        }

        // Reached only when every candidate either failed to resolve or threw, so the user sees
        // the same message as for an unknown brand.
        settingsHelper.showSnackbar(view,
                getResources().getString(R.string.no_autostart_title),
                getResources().getString(R.string.no_autostart_detail));
    }

    /**
     * The loop in openAutoStartSettings tries these entries in array order, first to last. All
     * five point at the same package and differ only in the activity class.
     */
    public static Intent[] huaweiStartupIntents() {
        return new Intent[]{
                componentIntent("com.huawei.systemmanager",
                        "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"),
                componentIntent("com.huawei.systemmanager",
                        "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
                componentIntent("com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.process.ProtectActivity"),
                componentIntent("com.huawei.systemmanager",
                        "com.huawei.systemmanager.startupmgr.ui.StartupAwakedAppListActivity"),
                componentIntent("com.huawei.systemmanager",
                        "com.huawei.systemmanager.power.ui.HwPowerManagerActivity")
        };
    }

    /**
     * The first three entries use one package; the last three repeat the same activity paths under
     * the package used by huaweiStartupIntents, so devices that still ship that package are
     * covered too.
     */
    public static Intent[] honorStartupIntents() {
        return new Intent[]{
                componentIntent("com.hihonor.systemmanager",
                        "com.hihonor.systemmanager.appcontrol.activity.StartupAppControlActivity"),
                componentIntent("com.hihonor.systemmanager",
                        "com.hihonor.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
                componentIntent("com.hihonor.systemmanager",
                        "com.hihonor.systemmanager.optimize.process.ProtectActivity"),
                componentIntent("com.huawei.systemmanager",
                        "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"),
                componentIntent("com.huawei.systemmanager",
                        "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
                componentIntent("com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.process.ProtectActivity")
        };
    }

    /**
     * Builds an explicit intent with only a component set and no action. Callers may chain setData
     * onto the result, as one candidate in openAutoStartSettings does.
     */
    public static Intent componentIntent(String packageName, String className) {
        return new Intent().setComponent(new ComponentName(packageName, className));
    }
}
