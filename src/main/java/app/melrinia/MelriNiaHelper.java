/*
 * Bundles several unrelated jobs in one class whose kind field decides what its six untyped Object
 * fields hold. Provider-backed instances turn their fields into component objects through a() and
 * createComponent(), and a builder-style use fills the fields and validates them in build(). An
 * id-array instance answers resolveColor(). A Context-backed instance reads preferences, battery
 * and notification state, schedules an alarm, a worker and a service, and shows an
 * item_notification view in a bar. Instance methods cast fields to the types their use expects, so
 * each needs an instance built for it.
 */
package app.melrinia;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.ColorUtils;
import androidx.work.ExistingWorkPolicy;
import androidx.work.Logger;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.alnerel.melrinia.AppService.BatteryService;
import com.alnerel.melrinia.AppService.ListenerWorker;
import com.alnerel.melrinia.AppService.ServiceReceiver;
import com.alnerel.melrinia.R;
import com.google.android.gms.internal.ads.Cu;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import storage.PreferenceStore;

public final class MelriNiaHelper implements H2.Q_2 {
    /**
     * Fixed per instance: 4, 6 and 7 come from the dedicated constructors and 5 from the int one;
     * a() treats 2 specially and sends all other values to createComponent().
     */
    public final int kind;
    public Object appContext;
    public Object value;
    public Object store;
    public Object context;
    public Object cache;
    public Object metadata;

    /**
     * Stores the arguments in field order without checks; for build(), a null here is what gets
     * reported as missing, except value, which is never checked.
     */
    public MelriNiaHelper(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.appContext = first;
        this.value = second;
        this.store = third;
        this.context = fourth;
        this.cache = fifth;
        this.metadata = sixth;
    }

    /**
     * Applies C × 9 / 5 + 32 and rounds to the nearest int, e.g. 36.6 → 97.88 → 98; a null Float
     * throws when unboxed.
     */
    public static int toFahrenheit(Float temperatureCelsius) {
        float celsius = temperatureCelsius;
        float fahrenheit = celsius * 9.0f / 5.0f + 32.0f;
        return Math.round(fahrenheit);
    }

    /**
     * Stops at the first hit; an empty array gives false and a null one throws
     * NullPointerException.
     */
    public static boolean containsId(int[] ids, int targetId) {
        for (int i : ids) {
            if (i == targetId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Kind 4: keeps the application context rather than the given one, name in value, an empty
     * key-sorted TreeMap in store and a package-version tag in metadata.
     */
    public MelriNiaHelper(Context context, String name) {
        this.kind = 4;
        this.appContext = context.getApplicationContext();
        this.value = name;
        this.store = new TreeMap();
        String packageName = context.getPackageName();
        String versionTag;
        try {
            // A failed version lookup lands in the catch and yields '<package>-missing'. Otherwise
            // the builder is sized for package + dash + version, e.g. 'a.b' and '1.0' give 3 + 1 +
            // 3 = 7 and 'a.b-1.0'; a null versionName appends as 'null'.
            String versionName = A2.c_2.a(context).d(context.getPackageName(), 0).versionName;
            StringBuilder sb = new StringBuilder((String.valueOf(packageName).length() + 1) + String.valueOf(versionName).length());
            sb.append(packageName);
            sb.append("-");
            sb.append(versionName);
            versionTag = sb.toString();
        } catch (PackageManager.NameNotFoundException e) {
            d2.i_2.f("Unable to get package version name for reporting", e);
            versionTag = String.valueOf(packageName).concat("-missing");
        }
        this.metadata = versionTag;
    }

    /**
     * Kind 6: appContext is a read-only view of items (empty when items is null), so later changes
     * to the caller's set show through it, while value is a read-only copy taken now. metadata
     * stays null.
     */
    public MelriNiaHelper(Set items, String primaryName, String secondaryName) {
        this.kind = 6;
        J2.a_2 defaultOptions = J2.a_2.b;
        Set unmodifiableSet;
        if (items == null) {
            unmodifiableSet = Collections.emptySet();
        } else {
            unmodifiableSet = Collections.unmodifiableSet(items);
        }
        this.appContext = unmodifiableSet;
        Map emptyMap = Collections.emptyMap();
        this.store = primaryName;
        this.context = secondaryName;
        this.cache = defaultOptions;
        HashSet hashSet = new HashSet(unmodifiableSet);
        Iterator iterator = emptyMap.values().iterator();
        if (iterator.hasNext()) {
            throw C.q_2.l(iterator);
        }
        this.value = Collections.unmodifiableSet(hashSet);
    }

    /**
     * Only kind 5 fills the fields, with fixed id arrays; resolveColor() searches those in value,
     * cache and metadata. Any other kind leaves every field null.
     */
    public MelriNiaHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.appContext = new int[]{2131230837, 2131230835, 2131230761};
                this.value = new int[]{2131230785, 2131230820, 2131230792, 2131230787, 2131230788, 2131230791, 2131230790};
                this.store = new int[]{2131230834, 2131230836, 2131230778, 2131230830, 2131230831, 2131230832, 2131230833};
                this.context = new int[]{2131230810, 2131230776, 2131230809};
                this.cache = new int[]{2131230828, 2131230838};
                this.metadata = new int[]{2131230764, 2131230770, 2131230765, 2131230771};
                return;
            default:
                return;
        }
    }

    /**
     * Kind 7: context is the given Context, appContext a PreferenceStore over it, and value and
     * store the SemiBold and Bold typefaces. The methods that cast context to Context or
     * appContext to PreferenceStore rely on this layout.
     */
    public MelriNiaHelper(Context context) {
        this.kind = 7;
        this.metadata = new g0.a_2();
        this.context = context;
        this.appContext = new PreferenceStore(context);
        this.value = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-SemiBold.ttf");
        this.store = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Bold.ttf");
        Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");
    }

    /**
     * ColorStateList takes the first state set that matches, so the order here sets precedence.
     * The two middle states get attribute 2130968834's color composited over baseColor, and the
     * last gets baseColor alone.
     */
    public static ColorStateList createColorStateList(Context context, int baseColor) {
        int color = l.M0_2.c(context, 2130968834);
        int[] colors = {l.M0_2.b(context, 2130968831), ColorUtils.compositeColors(color, baseColor), ColorUtils.compositeColors(color, baseColor), baseColor};
        int[][] states = {l.M0_2.b, l.M0_2.d, l.M0_2.c, l.M0_2.f_3};
        return new ColorStateList(states, colors);
    }

    /**
     * Uses the same pattern that minutesSince() parses, so its output can be passed back there;
     * this side uses the default locale, while the parser uses ENGLISH.
     */
    public static String currentTimeString() {
        Calendar instance = Calendar.getInstance();
        String time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(instance.getTime());
        Log.i("Current Time", "is: " + time);
        return time;
    }

    /**
     * Falls back in three steps: the default for type 2 (TYPE_NOTIFICATION), then any valid
     * ringtone, then the bundled alarm_tone raw resource, so the result is never null. A
     * SecurityException from the first lookup counts as no default.
     */
    public static Uri getRingtoneUri(Context context) {
        Uri uri = null;
        try {
            uri = RingtoneManager.getActualDefaultRingtoneUri(context, 2);
        } catch (SecurityException e) {
        }
        if (uri == null) {
            uri = RingtoneManager.getValidRingtoneUri(context);
        }
        if (uri != null) {
            return uri;
        }
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.alarm_tone);
    }

    /**
     * Returns whole minutes from dateTime to now. Integer division truncates toward zero: 179
     * seconds ago gives 2, and a time 90 seconds ahead gives -1. Text not matching the pattern
     * throws ParseException.
     */
    public static int minutesSince(String dateTime) throws ParseException {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH).parse(dateTime));
        long timeInMillis = (Calendar.getInstance().getTimeInMillis() - instance.getTimeInMillis()) / 1000 / 60;
        StringBuilder sb = new StringBuilder();
        sb.append("time: ");
        sb.append(dateTime);
        sb.append(" diff. in min.: ");
        sb.append(timeInMillis);
        Log.i("Difference", sb.toString());
        return (int) timeInMillis;
    }

    /**
     * Makes three square layers of sizeResId pixels from two drawables: the first backs layers 0
     * and 2, the second backs layer 1, and only layer 2 repeats horizontally. Both lookups must
     * return non-null drawables.
     */
    public static LayerDrawable createProgressDrawable(ResourceManagerInternal resourceManager, Context context, int sizeResId) {
        BitmapDrawable backgroundDrawable;
        BitmapDrawable progressDrawable;
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(sizeResId);
        Drawable baseDrawable = resourceManager.getDrawable(context, 2131230824);
        Drawable secondaryDrawable = resourceManager.getDrawable(context, 2131230825);
        // Redraws into a new ARGB_8888 bitmap unless the drawable is already a BitmapDrawable
        // whose intrinsic width and height equal the target; setBounds scales it, e.g. a 48 px
        // image drawn into 24 px.
        if (!(baseDrawable instanceof BitmapDrawable) || baseDrawable.getIntrinsicWidth() != dimensionPixelSize || baseDrawable.getIntrinsicHeight() != dimensionPixelSize) {
            Bitmap createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            baseDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            baseDrawable.draw(canvas);
            // Two BitmapDrawable objects over one bitmap, so the tile mode set on layer 2 does not
            // reach layer 0; the else branch keeps the same split.
            backgroundDrawable = new BitmapDrawable(createBitmap);
            progressDrawable = new BitmapDrawable(createBitmap);
        } else {
            backgroundDrawable = (BitmapDrawable) baseDrawable;
            progressDrawable = new BitmapDrawable(backgroundDrawable.getBitmap());
        }
        // REPEAT on X repeats the square image across wider bounds; layer 1 has no tile mode and
        // is stretched instead.
        progressDrawable.setTileModeX(Shader.TileMode.REPEAT);
        if (!(secondaryDrawable instanceof BitmapDrawable) || secondaryDrawable.getIntrinsicWidth() != dimensionPixelSize || secondaryDrawable.getIntrinsicHeight() != dimensionPixelSize) {
            Bitmap createBitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(createBitmap2);
            secondaryDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            secondaryDrawable.draw(canvas2);
            secondaryDrawable = new BitmapDrawable(createBitmap2);
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundDrawable, secondaryDrawable, progressDrawable});
        layerDrawable.setId(0, 16908288);
        layerDrawable.setId(1, 16908303);
        layerDrawable.setId(2, 16908301);
        return layerDrawable;
    }

    /**
     * Keeps the bits under mask 48 and compares them with 32: uiMode 33 gives 33 & 48 = 32, true;
     * 17 gives 16, false.
     */
    public static boolean isDarkMode(base.HostActivity activity) {
        return (activity.getResources().getConfiguration().uiMode & 48) == 32;
    }

    /**
     * A null mode means SRC_IN. mutate() runs first so the filter lands on this drawable's own
     * state, not on state shared with other drawables from the same resource.
     */
    public static void tintDrawable(Drawable drawable, int color, PorterDuff.Mode mode) {
        PorterDuff.Mode filterMode;
        if (mode == null) {
            filterMode = PorterDuff.Mode.SRC_IN;
        } else {
            filterMode = mode;
        }
        drawable.mutate().setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(color, filterMode));
    }

    /**
     * Sends action 'no_ads_fallback' plus the caller's flow through d2.d_2.a, with the app id from
     * AdSession's config and an R0.e built from 9, the ad manager and context.
     */
    public static void sendNoAdsFallback(Context context, String flow) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "no_ads_fallback");
        bundle.putString("flow", flow);
        AdSession adSession = AdSession.INSTANCE;
        d2.d_2 adManager = adSession.adManager;
        String appId = adSession.config.i;
        d2.d_2.a(context, appId, bundle, new R0.e(9, adManager, context));
    }

    /**
     * Kind 2 expects H2.S_2 in appContext and cache, H2.P_2 in value, store and context, and an
     * R0.s_2 in metadata; value's provider is called but its result is dropped. Other kinds go to
     * createComponent(), which reads cache and metadata as other types.
     */
    @Override
    public Object a() {
        switch (this.kind) {
            case 2: {
                Application application = (Application) ((H2.S_2) this.appContext).i;
                ((H2.P_2) this.value).a();
                return new H2.k_2(application, (H2.q_2) ((H2.P_2) this.store).a(), (H2.g_2) ((H2.P_2) this.context).a(), (H2.m_2) ((H2.S_2) this.cache).i, (R0.s_2) this.metadata);
            }
            default:
                return createComponent();
        }
    }

    /**
     * metadata must already hold a HashMap, or this throws IllegalStateException; an existing key
     * is overwritten.
     */
    public void putMetadata(String key, String value) {
        HashMap autoMetadata = (HashMap) this.metadata;
        if (autoMetadata == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        autoMetadata.put(key, value);
    }

    /**
     * Names every missing required field in one IllegalStateException, e.g. with only store null:
     * 'Missing required properties: encodedPayload'. value, the Integer, may stay null, and a
     * wrongly typed field throws ClassCastException.
     */
    public H1.h build() {
        String str = this.appContext == null ? " transportName" : "";
        if (this.store == null) {
            str = str.concat(" encodedPayload");
        }
        if (this.context == null) {
            str = Cu.k(str, " eventMillis");
        }
        if (this.cache == null) {
            str = Cu.k(str, " uptimeMillis");
        }
        if (this.metadata == null) {
            str = Cu.k(str, " autoMetadata");
        }
        if (str.isEmpty()) {
            return new H1.h((String) this.appContext, (Integer) this.value, (H1.k_2) this.store, (Long) this.context, (Long) this.cache, (HashMap) this.metadata);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Needs a PreferenceStore in appContext (kind 7). Once 3 or more whole minutes have passed
     * since tempTimeAlarm, TempAlarmRecently becomes false; at 2 minutes it is left alone. The
     * time is read and parsed twice, once for the log.
     */
    public void checkTempAlarm() throws ParseException {
        PreferenceStore preferences = (PreferenceStore) this.appContext;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("difference: ");
            sb.append(minutesSince(preferences.getString("tempTimeAlarm")));
            Log.e("Temp alarm time", sb.toString());
            if (minutesSince(preferences.getString("tempTimeAlarm")) >= 3) {
                Log.e("Temp alarm time", "Reset Alarm");
                preferences.putBoolean("TempAlarmRecently", false);
            }
        } catch (ParseException e) {
            // Rewrapping makes the failure unchecked, so callers get a RuntimeException despite
            // the throws clause.
            throw new RuntimeException(e);
        }
    }

    // Reads the design capacity from the hidden PowerProfile class via reflection
    public double getBatteryCapacity() {
        // Needs a Context in context. The first result stands unless it is exactly 0.0, including
        // when an exception forced 0.0; only then is a new PowerProfile asked for
        // getAveragePower('battery.capacity'). A final 0.0 means both attempts failed or gave
        // zero.
        double batteryCapacity;
        double averagePower;
        Object powerProfile = null;
        try {
            Object powerProfile2 = Class.forName("com.android.internal.os.PowerProfile").getConstructor(new Class[]{Context.class}).newInstance(new Object[]{(Context) this.context});
            batteryCapacity = ((Double) Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity", new Class[0]).invoke(powerProfile2, new Object[0])).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
            batteryCapacity = 0.0d;
        }
        if (batteryCapacity != 0.0d) {
            return batteryCapacity;
        }
        try {
            powerProfile = Class.forName("com.android.internal.os.PowerProfile").getConstructor(new Class[]{Context.class}).newInstance(new Object[]{(Context) this.context});
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // If the constructor above failed, powerProfile is null; invoking on null throws, and the
        // catch turns that into 0.0.
        try {
            averagePower = ((Double) Class.forName("com.android.internal.os.PowerProfile").getMethod("getAveragePower", new Class[]{String.class}).invoke(powerProfile, new Object[]{"battery.capacity"})).doubleValue();
        } catch (Exception e3) {
            e3.printStackTrace();
            averagePower = 0.0d;
        }
        return averagePower;
    }

    /**
     * Tests fixed ids first, then the kind 5 arrays in value, cache and metadata, then one last
     * fixed id; the first match wins and no match gives null. Where those arrays are null, an id
     * that reaches them throws NullPointerException.
     */
    public ColorStateList resolveColor(Context context, int targetId) {
        ColorStateList colorStateList;
        if (targetId == 2131230781) {
            return AppCompatResources.getColorStateList(context, 2131099669);
        }
        if (targetId == 2131230827) {
            return AppCompatResources.getColorStateList(context, 2131099672);
        }
        // The middle state always uses attribute 2130968833. If the theme list for 2130968885 is
        // stateful, the first state takes its color for that state and the last takes its default;
        // otherwise both come from attribute lookups.
        if (targetId == 2131230826) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList themeColors = l.M0_2.d(context, 2130968885);
            if (themeColors == null || !themeColors.isStateful()) {
                states[0] = l.M0_2.b;
                colors[0] = l.M0_2.b(context, 2130968885);
                states[1] = l.M0_2.e;
                colors[1] = l.M0_2.c(context, 2130968833);
                states[2] = l.M0_2.f_3;
                colors[2] = l.M0_2.c(context, 2130968885);
            } else {
                states[0] = l.M0_2.b;
                colors[0] = themeColors.getColorForState(l.M0_2.b, 0);
                states[1] = l.M0_2.e;
                colors[1] = l.M0_2.c(context, 2130968833);
                states[2] = l.M0_2.f_3;
                colors[2] = themeColors.getDefaultColor();
            }
            colorStateList = new ColorStateList(states, colors);
        } else if (targetId == 2131230769) {
            return createColorStateList(context, l.M0_2.c(context, 2130968831));
        } else {
            if (targetId == 2131230763) {
                // Base 0 is fully transparent: the last state gets no color, and compositeColors
                // returns the overlay color itself for the middle states when that color has any
                // alpha.
                return createColorStateList(context, 0);
            }
            if (targetId == 2131230768) {
                return createColorStateList(context, l.M0_2.c(context, 2130968829));
            }
            if (targetId == 2131230822 || targetId == 2131230823) {
                return AppCompatResources.getColorStateList(context, 2131099671);
            }
            if (containsId((int[]) this.value, targetId)) {
                return l.M0_2.d(context, 2130968835);
            }
            if (containsId((int[]) this.cache, targetId)) {
                return AppCompatResources.getColorStateList(context, 2131099668);
            }
            if (containsId((int[]) this.metadata, targetId)) {
                return AppCompatResources.getColorStateList(context, 2131099667);
            }
            if (targetId == 2131230819) {
                return AppCompatResources.getColorStateList(context, 2131099670);
            }
            return null;
        }
        return colorStateList;
    }

    /**
     * Needs a Context in context. Sets up, in order, an inexact repeating alarm that broadcasts to
     * ServiceReceiver, a unique periodic ListenerWorker, and a foreground start of BatteryService
     * when it is not running.
     */
    public void scheduleServiceCheck() {
        Log.i("Check Service", "Checking service for start");
        Context context = (Context) this.context;
        Intent intent = new Intent(context, ServiceReceiver.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 7 with an equal intent gives the same PendingIntent, so a repeat call
        // replaces the alarm rather than adding one. The alarm first fires about 3600000 ms (one
        // hour) from now on the elapsed-time clock, then roughly hourly.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 7, intent, 167772160);
        ((AlarmManager) context.getSystemService("alarm")).setInexactRepeating(2, SystemClock.elapsedRealtime() + 3600000, 3600000, broadcast);
        Log.i("Service Handler", "Setting Alarm for Service state");
        Log.i("Service Worker", "starting");
        // Periodic worker every 15 minutes with a 1 minute flex, clamped to the allowed minimums
        TimeUnit unit = TimeUnit.MINUTES;
        // The WorkSpec is edited directly, so the interval and flex set below are what build()
        // carries.
        I0.C_2 workBuilder = new I0.u_2(1, ListenerWorker.class);
        WorkSpec workSpec = workBuilder.workSpec;
        long intervalMillis = unit.toMillis(15L);
        long flexMillis = unit.toMillis(1L);
        String logTag = Logger.tagWithPrefix("WorkSpec");
        if (intervalMillis < PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS) {
            Logger.get().warning(logTag, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        // 15 minutes is 900000 ms, equal to the minimum, so the interval is kept; anything shorter
        // is raised to the minimum.
        workSpec.intervalDuration = intervalMillis >= PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS ? intervalMillis : PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS;
        // 1 minute is 60000 ms, below the 300000 ms minimum, so this warning is always logged and
        // flex is raised to 300000 below, giving a 5 minute window in each 15 minute period.
        if (flexMillis < PeriodicWorkRequest.MIN_PERIODIC_FLEX_MILLIS) {
            Logger.get().warning(logTag, "Flex duration lesser than minimum allowed value; Changed to 300000");
        }
        if (flexMillis > workSpec.intervalDuration) {
            Logger.get().warning(logTag, "Flex duration greater than interval duration; Changed to " + intervalMillis);
        }
        long interval = workSpec.intervalDuration;
        if (PeriodicWorkRequest.MIN_PERIODIC_FLEX_MILLIS > interval) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + interval + " is less than minimum 300000.");
        }
        if (flexMillis < PeriodicWorkRequest.MIN_PERIODIC_FLEX_MILLIS) {
            flexMillis = PeriodicWorkRequest.MIN_PERIODIC_FLEX_MILLIS;
        } else if (flexMillis > interval) {
            flexMillis = interval;
        }
        workSpec.flexDuration = flexMillis;
        PeriodicWorkRequest workRequest = (PeriodicWorkRequest) workBuilder.build();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        // KEEP under the unique name NOTIFYLSTNR drops this request while work of that name is
        // pending or running, so repeated calls do not stack workers.
        new WorkContinuationImpl(workManager, "NOTIFYLSTNR", ExistingWorkPolicy.KEEP, Collections.singletonList(workRequest)).enqueue();
        Log.i("Notification Worker", "starting...");
        if (!isBatteryServiceRunning()) {
            Intent intent2 = new Intent(context, BatteryService.class);
            try {
                // Each failure is logged and swallowed, so the alarm and worker set above stay in
                // place when the service cannot start.
                context.startForegroundService(intent2);
            } catch (IllegalStateException e) {
                Log.e("Check Service", "Foreground service start not allowed: " + e.getMessage(), e);
            } catch (SecurityException e2) {
                Log.e("Check Service", "Foreground service start blocked: " + e2.getMessage(), e2);
            } catch (Exception e3) {
                Log.e("Check Service", "Unable to start BatteryService: " + e3.getMessage(), e3);
            }
        }
    }

    /**
     * Compares each running service's class name with BatteryService's fully qualified name;
     * Integer.MAX_VALUE lifts the count cap. On newer Android versions this list holds only the
     * caller's own services.
     */
    public boolean isBatteryServiceRunning() {
        for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) ((Context) this.context).getSystemService("activity")).getRunningServices(Integer.MAX_VALUE)) {
            if (BatteryService.class.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public boolean areNotificationsEnabled2() {
        if (((NotificationManager) ((Context) this.context).getSystemService("notification")).areNotificationsEnabled()) {
            return true;
        }
        return false;
    }

    /**
     * Finds a host container above view, builds an m3.h in it, replaces its content with an
     * item_notification view showing title and content, then passes it to the R0.n_2 manager.
     */
    public void showSnackbar(View view, String title, String content) {
        LayoutInflater layoutInflater = (LayoutInflater) ((Context) this.context).getSystemService("layout_inflater");
        int[] snackbarAttrs = m3.h.B;
        // Walk up the hierarchy looking for a coordinator layout or the content frame
        ViewGroup parentGroup = null;
        // Stops at a CoordinatorLayout or at the FrameLayout with id android.R.id.content. Any
        // other FrameLayout is stored and overwritten while climbing, so the highest one wins if
        // no stop is found. A null view finds nothing and ends in the exception below.
        do {
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                parentGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context parentContext = parentGroup.getContext();
        LayoutInflater from = LayoutInflater.from(parentContext);
        // The mtrl include layout is used only when both theme attributes in snackbarAttrs
        // resolve, neither giving -1; otherwise the design include layout is used.
        TypedArray obtainStyledAttributes = parentContext.obtainStyledAttributes(snackbarAttrs);
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
        obtainStyledAttributes.recycle();
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) from.inflate(resourceId != -1 && resourceId2 != -1 ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parentGroup, false);
        m3.h snackbar = new m3.h(parentContext, parentGroup, snackbarContentLayout, snackbarContentLayout);
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText("");
        // -1 is not the -2 case checked below, so on API 29+ the duration goes through
        // getRecommendedTimeoutMillis with icon and text content flags.
        snackbar.k = -1;
        m3.f_2 snackbarLayout = snackbar.i;
        // Inflated with no parent, so its root's layout_ attributes are ignored and addView below
        // gives it the container's default LayoutParams.
        View inflate = layoutInflater.inflate(R.layout.item_notification, null);
        CardView cardView = (CardView) inflate.findViewById(R.id.cardViewLayout);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.imgVNotification);
        TextView textView = (TextView) inflate.findViewById(R.id.tvTitleNotification);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tvContentNotification);
        textView.setText(title);
        textView2.setText(content);
        snackbar.i.setBackgroundColor(0);
        if (snackbarLayout != null) {
            snackbarLayout.setPadding(0, 0, 0, 0);
            snackbarLayout.removeAllViews();
            snackbarLayout.addView(inflate);
        }
        R0.n_2 manager = R0.n_2.g();
        int duration = snackbar.k;
        if (duration == -2) {
            duration = -2;
        } else if (Build.VERSION.SDK_INT >= 29) {
            duration = snackbar.A.getRecommendedTimeoutMillis(duration, AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
        }
        m3.e callback = snackbar.t;
        Object lock = manager.i;
        // Reads and writes of manager.k and manager.l here happen under this lock. If
        // manager.i(callback) holds, k takes the new duration, handler messages tagged with k are
        // removed, and k goes to manager.m. Otherwise l is reused when it already holds this
        // callback or is replaced; when k is null or manager.d(k, 4) is false, k is cleared and
        // manager.n() runs.
        synchronized (lock) {
            if (manager.i(callback)) {
                m3.i_2 currentRecord = (m3.i_2) manager.k;
                currentRecord.b = duration;
                ((Handler) manager.j).removeCallbacksAndMessages(currentRecord);
                manager.m((m3.i_2) manager.k);
            } else {
                m3.i_2 nextRecord = (m3.i_2) manager.l;
                if (nextRecord != null && nextRecord.a.get() == callback) {
                    ((m3.i_2) manager.l).b = duration;
                } else {
                    manager.l = new m3.i_2(duration, callback);
                }
                m3.i_2 currentRecord = (m3.i_2) manager.k;
                if (currentRecord == null || !manager.d(currentRecord, 4)) {
                    manager.k = null;
                    manager.n();
                }
            }
        }
    }

    /**
     * Expects H2.S_2 in appContext, H2.P_2 providers in value, store and metadata, an E2.e in
     * context whose r() gives the R0.n_2, and an H0.j_2 in cache. The shared H2.C_2 handler and
     * executor each pass through H2.D_2.c first.
     */
    public H2.c_2 createComponent() {
        Application application = (Application) ((H2.S_2) this.appContext).i;
        H2.q_2 network = (H2.q_2) ((H2.P_2) this.value).a();
        Handler handler = H2.C_2.a;
        H2.D_2.c(handler);
        H2.B_2 mainExecutor = H2.C_2.b;
        H2.D_2.c(mainExecutor);
        H2.U_2 settings = (H2.U_2) ((H2.P_2) this.store).a();
        R0.n_2 referenceCleaner = ((E2.e) this.context).r();
        H2.k_2 adLoader = (H2.k_2) ((H0.j_2) this.cache).a();
        H2.g_2 storage = (H2.g_2) ((H2.P_2) this.metadata).a();
        return new H2.c_2(application, network, handler, mainExecutor, settings, referenceCleaner, adLoader, storage);
    }
}
