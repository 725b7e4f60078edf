/*
 * Runs one of many unrelated short jobs on a pair of untyped operands, with the integer kind
 * picking the branch inside run(). Most branches cast first and second to the types that branch
 * expects, so a mismatched pair raises ClassCastException at run time. The branches cover a daily
 * app-usage list, app set ID storage, WebView script execution, worker and foreground futures,
 * task continuation chaining, ad loading and billing callbacks. Kinds 18, 19 and 28 call private
 * helpers, and any unlisted kind falls through to the default branch. Kind 0 builds its list and
 * then posts a follow-up TaskRunnable to the Handler held in second.
 */
package app.task;

import H0.ResultCallback;

import H2.D_2;
import H2.Z_2;

import J0.s_2;

import L2.k_2;

import N0.l_2;

import R0.AppListLoader;

import S0.o_2;
import S0.t_2;

import W0.m_2;
import W0.z_2;

import W3.L_2;

import Y1.n_2;

import Z1.F0_2;
import Z1.H0_2;
import Z1.f1_2;

import j2.PreferenceStore;

import app.melrinia.listeners.PurchaseUpdateListener;

import android.app.Application;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.Worker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.android.gms.internal.ads.Cn;
import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.xs;
import com.google.android.gms.internal.play_billing.v_2;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import v2.u_2;

/**
 * Runnable that performs one of several small tasks, selected by {@link #kind},
 * on the two objects it was created with.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Picks the branch of run(). Values 0 through 28 have their own case, and any other value
     * takes the default branch.
     */
    public final int kind;
    /**
     * Operand whose type depends on kind. For example, it is a UsageAccessFragment for kind 0, a
     * script String for kind 6 and a start Long for kind 28.
     */
    public final Object first;
    /**
     * Second operand, also typed by kind. For kind 0 it is the Handler that receives the follow-up
     * post, and for kind 25 it is the Future to cancel.
     */
    public final Object second;

    /**
     * Takes the operands in the reverse order from the other constructor (second before first), so
     * callers must match argument positions to the fields.
     */
    public TaskDispatcher(Object second, Object first, int kind, boolean marker) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Takes kind first, then the operands in field order.
     */
    public TaskDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Looks up the spec under processor.k. It caches only when a spec exists and hasConstraints() is true.
     */
    private final void refreshCachedEntry() {
        // Reaches the processor through first's i.f chain, so first must be a Q0.a_2.
        J0.g_2 processor = ((Q0.a_2) this.first).i.f;
        String workSpecId = (String) this.second;
        WorkSpec workSpec;
        // Reads the wrapper for the id while holding processor.k. Only its WorkSpec is kept after
        // the lock is released.
        synchronized (processor.k) {
            s_2 wrapper = processor.c(workSpecId);
            workSpec = wrapper != null ? wrapper.l : null;
        }
        // A missing wrapper, a wrapper with no spec, or a spec without constraints leaves both
        // maps untouched.
        if (workSpec == null || !workSpec.hasConstraints()) {
            return;
        }
        // Maps n and o are both written under first's lock k, so the spec and the entry built from
        // it are added together for the same id.
        synchronized (((Q0.a_2) this.first).k) {
            ((Q0.a_2) this.first).n.put(workSpec.id, workSpec);
            Q0.a_2 dispatcher = (Q0.a_2) this.first;
            // Builds the entry with l_2.a from p, the spec, the L_2 held in the AppListLoader j,
            // and the dispatcher itself. An existing entry for the same id is replaced by put.
            dispatcher.o.put(workSpec.id, l_2.a(dispatcher.p, workSpec, (L_2) ((AppListLoader) dispatcher.j).j, dispatcher));
        }
    }

    /**
     * Runs the Runnable in first, then calls a() on the o_2 in second while holding its lock j.
     * Because the call sits in a finally block, a() runs even when the runnable throws.
     */
    private final void runAndRelease() {
        try {
            ((Runnable) this.first).run();
        } finally {
            synchronized (((o_2) this.second).j) {
                ((o_2) this.second).a();
            }
        }
    }

    private final void reportElapsedTime() {
        // getClass() only dereferences k, so a null k throws NullPointerException before anything
        // is reported.
        n_2 services = n_2.C;
        services.k.getClass();
        // Reports the time since the Long in first under the key "cld_r". A start of 1000 and a
        // current elapsedRealtime of 1500 give 500, so first must come from the same clock.
        Y1.d_2.D((Cn) this.second, "cld_r", SystemClock.elapsedRealtime() - ((Long) this.first).longValue());
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                UsageAccessFragment usageAccessFragment = (UsageAccessFragment) this.first;
                // Empties the fragment's current items before rebuilding; the rebuilt list is
                // assigned back at the end.
                usageAccessFragment.items.clear();
                AppListLoader appListLoader = usageAccessFragment.usageLoader;
                PackageManager packageManager = (PackageManager) appListLoader.l;
                Calendar calendar = Calendar.getInstance();
                // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the
                // start time is local midnight today.
                calendar.set(11, 0);
                calendar.set(12, 0);
                calendar.set(13, 0);
                calendar.set(14, 0);
                long timeInMillis = calendar.getTimeInMillis();
                long currentTimeMillis = System.currentTimeMillis();
                // The formatted start and end strings are only printed and logged; the query uses
                // the raw millisecond values.
                DateFormat startFormat = new SimpleDateFormat("MMM dd,yyyy HH:mm");
                Date startDate = new Date(timeInMillis);
                System.out.println(startFormat.format(startDate));
                String startText = startFormat.format(startDate);
                DateFormat endFormat = new SimpleDateFormat("MMM dd,yyyy HH:mm");
                Date endDate = new Date(currentTimeMillis);
                System.out.println(endFormat.format(endDate));
                Log.i("USAGE TIME", "start:" + startText + " end: " + endFormat.format(endDate));
                // Interval type 0 is UsageStatsManager.INTERVAL_DAILY, and the range runs from
                // midnight to now. The host activity in appListLoader.i supplies the system
                // service.
                List<UsageStats> queryUsageStats = ((UsageStatsManager) ((base.HostActivity) appListLoader.i).getSystemService("usagestats")).queryUsageStats(0, timeInMillis, currentTimeMillis);
                HashMap<String, UsageStats> hashMap = new HashMap<>();
                for (UsageStats usageStats : queryUsageStats) {
                    // Skips null entries and packages with zero foreground time. Several buckets
                    // for one package are merged with UsageStats.add, so each package appears once
                    // in the map.
                    if (usageStats != null && usageStats.getTotalTimeInForeground() != 0) {
                        String packageName = usageStats.getPackageName();
                        if (hashMap.containsKey(packageName)) {
                            ((UsageStats) hashMap.get(packageName)).add(usageStats);
                        } else {
                            hashMap.put(packageName, usageStats);
                        }
                    }
                }
                // Results are appended to the list held in appListLoader.j, which is then sorted
                // and becomes the fragment's items.
                ArrayList arrayList = (ArrayList) appListLoader.j;
                for (UsageStats stats : hashMap.values()) {
                    String appPackage = stats.getPackageName();
                    try {
                        // Flag 128 is PackageManager.GET_META_DATA. The info is stored in
                        // appListLoader.k and reset to null when the package is not found, so the
                        // previous package's value is not reused.
                        appListLoader.k = packageManager.getApplicationInfo(appPackage, 128);
                    } catch (PackageManager.NameNotFoundException e) {
                        appListLoader.k = null;
                    }
                    Drawable icon = ((ApplicationInfo) appListLoader.k) != null ? ((ApplicationInfo) appListLoader.k).loadIcon(packageManager) : null;
                    String label = null;
                    try {
                        // The label is looked up separately from the icon, and a lookup failure
                        // leaves it null.
                        label = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(appPackage, 128));
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    // Packages lacking either a label or an icon are left out of the list.
                    if (label != null && icon != null) {
                        AppUsageItem appUsageItem = new AppUsageItem();
                        appUsageItem.title = appPackage;
                        appUsageItem.foregroundMillis = (int) stats.getTotalTimeInForeground();
                        appUsageItem.subtitle = label;
                        int totalTimeInForeground = (int) stats.getTotalTimeInForeground();
                        // Splits the foreground time into clock parts, and hours wrap at 24. For
                        // example, 3,725,000 ms gives 1, 2 and 5 and the detail "01h 02m 05s",
                        // while 125,000 ms gives hour 0 and the detail "02m 05s".
                        int minutes = (totalTimeInForeground / 60000) % 60;
                        int seconds = (totalTimeInForeground / 1000) % 60;
                        int hours = (totalTimeInForeground / 3600000) % 24;
                        appUsageItem.detail = hours == 0 ? String.format("%02dm %02ds", minutes, seconds) : String.format("%02dh %02dm %02ds", hours, minutes, seconds);
                        appUsageItem.icon = icon;
                        arrayList.add(appUsageItem);
                    }
                }
                // Orders the list with UsageTimeComparator(1), whose ordering rule is defined in
                // that class.
                Collections.sort(arrayList, new UsageTimeComparator(1));
                usageAccessFragment.items = arrayList;
                ((Handler) this.second).post(new TaskRunnable(0, this));
                return;
            case 1:
                ((C.d_2) this.second).i = this.first;
                return;
            case 2:
                ((Application) this.second).unregisterActivityLifecycleCallbacks((C.d_2) this.first);
                return;
            case 3:
                Object token = this.first;
                Object activityThread = this.second;
                try {
                    // Uses the three-argument method C.e.d with a reason string when it exists,
                    // and otherwise falls back to the two-argument C.e.e.
                    Method method = C.e.d;
                    if (method != null) {
                        method.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        C.e.e.invoke(activityThread, token, Boolean.FALSE);
                    }
                    return;
                } catch (RuntimeException e) {
                    // Rethrows only a plain RuntimeException, not a subclass, whose message starts
                    // with "Unable to stop". Every other RuntimeException is dropped without
                    // logging.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable t) {
                    // Any other Throwable, including reflection failures, is logged and swallowed.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                    return;
                }
            case 4:
                E2.e appSetIdClient = (E2.e) this.second;
                // Reads the stored ID and its last-used time through E2.e.s; a missing time reads
                // as -1.
                String appSetId = E2.e.s((Context) appSetIdClient.j).getString("app_set_id", null);
                long lastUsedTime = E2.e.s((Context) appSetIdClient.j).getLong("app_set_id_last_used_time", -1L);
                // The ID expires once the current time passes lastUsedTime plus the fixed offset.
                // With no recorded use the expiry is -1, so any stored ID is treated as expired
                // and replaced.
                long expiryTime = lastUsedTime != -1 ? lastUsedTime + 33696000000L : -1L;
                k_2 task = ((L2.g_2) this.first).a;
                if (appSetId != null && System.currentTimeMillis() <= expiryTime) {
                    try {
                        // A still-valid ID is kept and E2.e.t is called. If that call throws
                        // E2.d_2, the task fails and no result is set.
                        E2.e.t((Context) appSetIdClient.j);
                    } catch (E2.d_2 e) {
                        task.f(e);
                        return;
                    }
                } else {
                    Context context = (Context) appSetIdClient.j;
                    String uuid = UUID.randomUUID().toString();
                    try {
                        // Writes use commit, so a failed write is detected at once and turned into
                        // an E2.d_2 that fails the task.
                        if (!context.getSharedPreferences("app_set_id_storage", 0).edit().putString("app_set_id", uuid).commit()) {
                            Log.e("AppSet", "Failed to store app set ID generated for App " + context.getPackageName());
                            throw new E2.d_2("Failed to store the app set ID.");
                        }
                        // The new ID is stored before its creation time. If the second write
                        // fails, the ID is already saved but the task still fails.
                        E2.e.t((Context) appSetIdClient.j);
                        SharedPreferences sharedPreferences = context.getSharedPreferences("app_set_id_storage", 0);
                        long creationTime = System.currentTimeMillis();
                        if (!sharedPreferences.edit().putLong("app_set_id_creation_time", creationTime).commit()) {
                            Log.e("AppSet", "Failed to store app set ID creation time for App " + context.getPackageName());
                            throw new E2.d_2("Failed to store the app set ID creation time.");
                        }
                        appSetId = uuid;
                    } catch (E2.d_2 e) {
                        task.f(e);
                        return;
                    }
                }
                // Both successful paths end here, completing the task with the ID wrapped in
                // p2.b_2 with kind 1.
                task.g(new p2.b_2(appSetId, 1));
                return;
            case 5:
                AtomicReference atomicReference = ((H2.l_2) this.second).c;
                // Makes a missing c fail before the callback is built around it.
                Objects.requireNonNull(atomicReference);
                ((H2.k_2) this.first).a(new ResultCallback(11, atomicReference), new s2.i_2());
                return;
            case 6:
                WebView webView = (H2.p_2) this.second;
                String script = (String) this.first;
                boolean useEvaluate = false;
                // Whether evaluateJavascript works is probed once and cached in the static D_2.a
                // under the class lock, so concurrent callers share a single probe.
                synchronized (D_2.class) {
                    if (D_2.a == null) {
                        try {
                            // An IllegalStateException from the empty probe script marks the
                            // method unsupported. Any other exception propagates and leaves D_2.a
                            // null, so the next call probes again.
                            webView.evaluateJavascript("(function(){})()", null);
                            D_2.a = Boolean.TRUE;
                        } catch (IllegalStateException e) {
                            D_2.a = Boolean.FALSE;
                        }
                    }
                    if (D_2.a.booleanValue()) {
                        useEvaluate = true;
                    }
                }
                if (useEvaluate) {
                    webView.evaluateJavascript(script, null);
                    return;
                } else {
                    // The fallback runs the script by loading it as a javascript: URL.
                    webView.loadUrl("javascript:".concat(script));
                    return;
                }
            case 7:
                SettableFuture foregroundFuture = (SettableFuture) this.second;
                try {
                    // Blocks on the worker's foreground-info future and forwards its value. Any
                    // failure, including one from get, is set on the future in second.
                    foregroundFuture.set(((Worker) this.first).getForegroundInfoAsync().get());
                    return;
                } catch (Throwable t) {
                    foregroundFuture.setException(t);
                    return;
                }
            case 8:
                // The work is never started when y is cancelled.
                if (((s_2) this.first).y.isCancelled()) {
                    return;
                }
                try {
                    ((SettableFuture) this.second).get();
                    Logger.get().debug(s_2.A, "Starting work for " + ((s_2) this.first).l.workerClassName);
                    s_2 startingWrapper = (s_2) this.first;
                    // Chains y to the future returned by startWork, so y completes when the
                    // started work does.
                    startingWrapper.y.setFuture(startingWrapper.m.startWork());
                    return;
                } catch (Throwable t) {
                    ((s_2) this.first).y.setException(t);
                    return;
                }
            case 9:
                String workDescription = (String) this.second;
                s_2 workerWrapper = (s_2) this.first;
                try {
                    try {
                        if (false) {
                            throw new ExecutionException((Throwable) null);
                        }
                        // Blocks until y completes.
                        ListenableWorker.Result result = workerWrapper.y.get();
                        // A null result is logged as an error, and o keeps its previous value.
                        if (result == null) {
                            Logger.get().error(s_2.A, workerWrapper.l.workerClassName + " returned a null result. Treating it as a failure.");
                            return;
                        }
                        Logger.get().debug(s_2.A, workerWrapper.l.workerClassName + " returned a " + result + ".");
                        workerWrapper.o = result;
                        return;
                    } catch (CancellationException e) {
                        I0.s_2 cancelLogger = I0.s_2.d();
                        String cancelTag = s_2.A;
                        // The cancellation is logged at info level only when the logger's a is at
                        // most 4; otherwise it is silent.
                        if (cancelLogger.a <= 4) {
                            Log.i(cancelTag, workDescription + " was cancelled", e);
                            return;
                        }
                        return;
                    } catch (InterruptedException e) {
                        Logger.get().error(s_2.A, workDescription + " failed because it threw an exception/error", e);
                        return;
                    } catch (ExecutionException e) {
                        Logger.get().error(s_2.A, workDescription + " failed because it threw an exception/error", e);
                        return;
                    }
                } finally {
                    // b() runs after every outcome, including null results, cancellation and
                    // failures.
                    workerWrapper.b();
                }
            case 10:
                // The font callback lives in field j of the ResultCallback. When it is null, the
                // retrieved Typeface is dropped.
                ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback) ((ResultCallback) this.second).j;
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved((Typeface) this.first);
                    return;
                }
                return;
            case 11:
                ((Consumer) this.second).accept(this.first);
                return;
            case 12:
                Logger logger = Logger.get();
                String schedulerTag = K0.a_2.e;
                WorkSpec scheduledSpec = (WorkSpec) this.second;
                // Logs the spec id, then hands the spec to e() of first's a.
                logger.debug(schedulerTag, "Scheduling work " + scheduledSpec.id);
                ((K0.a_2) this.first).a.e(scheduledSpec);
                return;
            case 13:
                // When the source task's d flag is set, task j is completed through h() and the
                // continuation function is never called.
                if (((k_2) this.second).d) {
                    ((k_2) ((L2.i_2) this.first).j).h();
                    return;
                }
                Object continuationResult;
                try {
                    // Applies the continuation function l to the source task, and its return value
                    // completes task j.
                    continuationResult = ((L2.a_2) ((L2.i_2) this.first).l).l((k_2) this.second);
                } catch (L2.f_2 e) {
                    // An L2.f_2 whose cause is an Exception fails j with that cause; otherwise the
                    // L2.f_2 itself is used.
                    if (e.getCause() instanceof Exception) {
                        ((k_2) ((L2.i_2) this.first).j).f((Exception) e.getCause());
                        return;
                    } else {
                        ((k_2) ((L2.i_2) this.first).j).f(e);
                        return;
                    }
                } catch (Exception e) {
                    ((k_2) ((L2.i_2) this.first).j).f(e);
                    return;
                }
                ((k_2) ((L2.i_2) this.first).j).g(continuationResult);
                return;
            case 14:
                L2.i_2 continuation = (L2.i_2) this.first;
                k_2 nextTask;
                try {
                    // This continuation returns another task rather than a value, and its failures
                    // are unwrapped the same way as in kind 13.
                    nextTask = (k_2) ((ResultCallback) continuation.l).l((k_2) this.second);
                } catch (L2.f_2 e) {
                    if (e.getCause() instanceof Exception) {
                        ((k_2) continuation.j).f((Exception) e.getCause());
                        return;
                    } else {
                        ((k_2) continuation.j).f(e);
                        return;
                    }
                } catch (Exception e) {
                    ((k_2) continuation.j).f(e);
                    return;
                }
                // A null task fails the continuation with NullPointerException instead of
                // chaining.
                if (nextTask == null) {
                    continuation.i(new NullPointerException("Continuation returned null"));
                    return;
                }
                // Registers listeners on the returned task's queue with executor L2.h.b, calling
                // j() after each registration.
                L2.j_2 executor = L2.h.b;
                L2.i_2 successListener = new L2.i_2(executor, continuation);
                com.bumptech.glide.manager.n_2 listenerQueue = nextTask.b;
                listenerQueue.h(successListener);
                nextTask.j();
                nextTask.b(executor, continuation);
                listenerQueue.h(new L2.i_2((Executor) executor, (L2.c_2) continuation));
                nextTask.j();
                return;
            case 15:
                L2.i_2 successHolder = (L2.i_2) this.first;
                // Calls g on the holder's j while holding l, the same lock that guards the failure
                // path in kind 16.
                synchronized (successHolder.l) {
                    ((L2.d_2) successHolder.j).g((k_2) this.second);
                }
                return;
            case 16:
                L2.i_2 failureHolder = (L2.i_2) this.first;
                synchronized (failureHolder.l) {
                    L2.e failureListener = (L2.e) failureHolder.j;
                    // With a null listener the failure is not delivered. Otherwise the task's
                    // exception goes through u_2.e before reaching the listener.
                    if (failureListener != null) {
                        Exception exception = ((k_2) this.second).c();
                        u_2.e(exception);
                        failureListener.i(exception);
                    }
                }
                return;
            case 17:
                k_2 callableTask = (k_2) this.second;
                try {
                    // Completes the task with the value from call(). An Exception fails it
                    // directly, and any other Throwable is wrapped in RuntimeException first.
                    callableTask.g(((xs) this.first).call());
                    return;
                } catch (Exception e) {
                    callableTask.f(e);
                    return;
                } catch (Throwable t) {
                    callableTask.f(new RuntimeException(t));
                    return;
                }
            case 18:
                refreshCachedEntry();
                return;
            case 19:
                runAndRelease();
                return;
            case 20:
                // Nothing runs when i is already cancelled.
                if (((S0.s_2) this.first).i.isCancelled()) {
                    return;
                }
                try {
                    // Waits for the foreground info. A null value fails i with
                    // IllegalStateException, and so does any exception from get.
                    ForegroundInfo foregroundInfo = (ForegroundInfo) ((SettableFuture) this.second).get();
                    if (foregroundInfo == null) {
                        throw new IllegalStateException("Worker was marked important (" + ((S0.s_2) this.first).k.workerClassName + ") but did not provide ForegroundInfo");
                    }
                    Logger.get().debug(S0.s_2.o, "Updating notification for " + ((S0.s_2) this.first).k.workerClassName);
                    S0.s_2 foregroundRunnable = (S0.s_2) this.first;
                    SettableFuture<Void> resultFuture = foregroundRunnable.i;
                    t_2 foregroundUpdater = foregroundRunnable.m;
                    Context workerContext = foregroundRunnable.j;
                    UUID id = foregroundRunnable.l.getId();
                    foregroundUpdater.getClass();
                    SettableFuture<Void> updateFuture = SettableFuture.create();
                    // The update runs as a Z_2 submitted to the updater's a. Future i completes
                    // when updateFuture does, not when this branch returns.
                    foregroundUpdater.a.a(new Z_2(foregroundUpdater, updateFuture, id, foregroundInfo, workerContext));
                    resultFuture.setFuture(updateFuture);
                    return;
                } catch (Throwable t) {
                    ((S0.s_2) this.first).i.setException(t);
                    return;
                }
            case 21:
                F0_2 adRequestParcel = (F0_2) this.first;
                S1.e adLoader = (S1.e) this.second;
                adLoader.getClass();
                try {
                    // Wraps the request with the loader's a through f1_2.a before calling n0. A
                    // RemoteException is logged and the load is abandoned.
                    adLoader.b.n0(f1_2.a(adLoader.a, adRequestParcel));
                    return;
                } catch (RemoteException e) {
                    d2.i_2.f("Failed to load ad.", e);
                    return;
                }
            case 22:
                S1.g_2 adRequest = (S1.g_2) this.first;
                S1.k_2 adView = (S1.k_2) this.second;
                try {
                    // An IllegalStateException from loading is reported through ce under
                    // "BaseAdView.loadAd" rather than rethrown.
                    adView.i.b(adRequest.a);
                    return;
                } catch (IllegalStateException e) {
                    ce.a(adView.getContext()).c("BaseAdView.loadAd", e);
                    return;
                }
            case 23:
                W0.f_2 acknowledgeResult = z_2.k;
                ((W0.c_2) this.second).y(24, 3, acknowledgeResult);
                ((PurchaseUpdateListener) this.first).onAcknowledged();
                return;
            case 24:
                W0.c_2 billingClient = (W0.c_2) this.second;
                W0.f_2 billingResult = (W0.f_2) this.first;
                // The listener sits in f.k of the client and receives the result with null as its
                // second argument.
                m_2 purchasesListener = (m_2) billingClient.f.k;
                if (purchasesListener != null) {
                    purchasesListener.f(billingResult, null);
                    return;
                } else {
                    com.google.android.gms.internal.play_billing.u_2.h("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            case 25:
                Future future = (Future) this.second;
                // Acts only on a future that is still running. cancel(true) may interrupt it, and
                // the optional Runnable in first then runs as a fallback.
                if (future.isDone() || future.isCancelled()) {
                    return;
                }
                future.cancel(true);
                com.google.android.gms.internal.play_billing.u_2.h("BillingClient", "Async task is taking too long, cancel it!");
                Runnable runnable = (Runnable) this.first;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 26:
                W0.f_2 storeResult = z_2.k;
                ((W0.c_2) this.second).y(24, 7, storeResult);
                ((PreferenceStore) this.first).y(storeResult, new ResultCallback(v_2.m));
                return;
            case 27:
                W0.f_2 listResult = z_2.k;
                ((W0.c_2) this.second).y(24, 9, listResult);
                ((W0.l_2) this.first).h(v_2.m);
                return;
            case 28:
                reportElapsedTime();
                return;
            default:
                H0_2 host = (H0_2) this.second;
                host.getClass();
                // Unwraps the View from the B2.a_2 in first through B2.b_2.m1 and adds it to the
                // host's l; host.getClass() fails fast on a null host.
                View view = (View) B2.b_2.m1((B2.a_2) this.first);
                host.l.addView(view);
                return;
        }
    }
}
