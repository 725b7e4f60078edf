/*
 * A broadcast receiver that asks the helper to schedule a service check. After boot it schedules
 * without further checks. For any other broadcast it schedules only when the battery service is
 * not running, the API level is below 35 and the overlay permission is granted.
 */
package com.alnerel.melrinia.AppService;

import app.melrinia.MelriNiaHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

// This is executed when we boot/reboot the device and on other received broadcasts
public class ServiceReceiver extends BroadcastReceiver {
     // Helper
     public MelriNiaHelper helper;

     @Override
     public void onReceive(Context context, Intent intent) {
          helper = new MelriNiaHelper(context);
          // Check if we have already started the monitor service
          boolean batteryServiceCondition = helper.isBatteryServiceRunning();

          // Battery service action listener
          if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
               Log.d("Boot Complete", "Booted device: starting service...");
               helper.scheduleServiceCheck();
          } else {
               if (batteryServiceCondition) {
                    Log.i("Monitor Service", "Service Receiver: Active");
               } else {
                    Log.i("Monitor Service", "Service Receiver: Inactive! -> Starting...");
                    // On API 35 and above a stopped service is only logged, as in ListenerWorker.
                    if (Build.VERSION.SDK_INT < 35) {
                         if (Settings.canDrawOverlays((Context) helper.context)) {
                              helper.scheduleServiceCheck();
                         }
                    }
               }
               Log.i("Monitor Service", "Verifying...");
          }
     }
}
