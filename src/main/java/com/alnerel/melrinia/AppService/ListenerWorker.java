/*
 * A WorkManager worker that checks whether the battery service is running and logs the result.
 * Below API level 35, a stopped service with the draw-over-apps permission granted leads to the
 * helper's scheduleServiceCheck. From 35 on, it only logs.
 */
package com.alnerel.melrinia.AppService;

import app.melrinia.MelriNiaHelper;

import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class ListenerWorker extends Worker {
     public final MelriNiaHelper listenerManager;

     public ListenerWorker(Context context, WorkerParameters workerParams) {
          super(context, workerParams);
          PreferenceManager.getDefaultSharedPreferences(context);
          listenerManager = new MelriNiaHelper(context);
     }

     @Override
     @NonNull
     public ListenableWorker.Result doWork() {
          Log.i("Notification Worker", "execute...");
          // Only this branch can schedule a service check; the branch for 35 and above mirrors its
          // logging without acting.
          if (Build.VERSION.SDK_INT < 35) {
               if (listenerManager.isBatteryServiceRunning()) {
                    Log.i("Notification Listener", "is running");
               } else {
                    Log.i("Notification Listener", "not running");
                    if (Settings.canDrawOverlays((Context) listenerManager.context)) {
                         listenerManager.scheduleServiceCheck();
                    }
               }
          } else {
               if (listenerManager.isBatteryServiceRunning()) {
                    Log.i("Notification Listener", "is running");
               } else {
                    Log.i("Notification Listener", "not running");
               }
          }

          // Returns success with empty output on every path, whatever the service state.
          return new ListenableWorker.Result.Success(Data.EMPTY);
     }
}
