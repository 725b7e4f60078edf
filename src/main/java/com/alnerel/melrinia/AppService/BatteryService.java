/*
 * Runs as a foreground service that watches the battery, plays an alarm sound and shows a floating
 * overlay bubble. onCreate posts an ongoing notification, builds the preference store and helper,
 * and registers a receiver for the system battery-change broadcast and a non-exported one for the
 * private command action. It then calls showOverlay, which reads the settings it has just created.
 * playAlarm prepares a MediaPlayer, falling back to the helper's ringtone, posts a second
 * notification with id 2 and sets the static alarmActive flag; stopAlarmSound and releasePlayer
 * undo this. The overlay's views and window manager live in static fields of OverlayWidget, so
 * they outlive any one service instance.
 */
package com.alnerel.melrinia.AppService;

import app.melrinia.MelriNiaHelper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.battery.receiver.DispatchReceiver;
import app.battery.receiver2.BatteryChangeReceiver;
import app.battery.receiver2.LocalBinder;
import app.battery.receiver2.PlaybackCompletionListener;
import app.battery.receiver2.WidgetTouchListener;

import com.alnerel.melrinia.MainActivity;
import com.alnerel.melrinia.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import widget.OverlayWidget;

import storage.PreferenceStore;

import java.io.IOException;
import java.util.Calendar;

import compat.ForegroundCompat;

import tasks.DeferredTask;

@SuppressWarnings("deprecation")
public class BatteryService extends Service {
     /**
      * Shared across the process. It is set true only after the player has started in playAlarm,
      * and every call to releasePlayer clears it, whether or not a player existed.
      */
     public static boolean alarmActive = false;
     /**
      * Importance of the ongoing-notification channel when it is first created; onCreate then sets
      * the same channel to high and registers it again before starting in the foreground.
      */
     public final int importance = NotificationManager.IMPORTANCE_LOW;
     // Settings provider
     public PreferenceStore settings;
     // Controller for system operations
     public MelriNiaHelper serviceController;
     public final String logTag = "Monitor Service";
     // Notification info
     public NotificationManager notificationManager;
     /**
      * Holds the foreground channel after onCreate, but playAlarm replaces it with the alarm
      * channel; the notification field is overwritten in the same way.
      */
     public NotificationChannel channel = null;
     public Notification notification;
     // Service controls
     public MediaPlayer mediaPlayer;
     /**
      * Starts at 0 and is passed to OverlayWidget.updateLevel each time showOverlay runs.
      */
     public int overlayLevel = 0;
     // Overlay
     public OverlayWidget overlay;
     // Battery change receiver
     public final BatteryChangeReceiver batteryReceiver = new BatteryChangeReceiver(this);
     // Monitor command (for MediaPlayer)
     public final DispatchReceiver commandReceiver = new DispatchReceiver(12, this);

     public BatteryService() {
          // Binder is created but not kept; onBind returns null
          new LocalBinder();
     }

     /**
      * Stops and frees the given service's alarm player. isPlaying is read before releasePlayer
      * because the player is gone afterwards. Only a sound that was really playing turns the
      * overlay status off and cancels the alarm notification. The closing broadcast is sent on
      * every call, even when there was no player.
      */
     public static void stopAlarmSound(BatteryService service) {
          if (service.mediaPlayer != null) {
               boolean wasPlaying = false;
               try {
                    wasPlaying = service.mediaPlayer.isPlaying();
               } catch (Exception ignored) {
               }
               service.releasePlayer();

               if (wasPlaying) {
                    if (service.overlay != null && OverlayWidget.isVisible()) {
                         service.overlay.getClass();
                         OverlayWidget.updateWidgetStatus(false);
                    }
                    service.cancelAlarmNotification();
               }
          }

          Intent intent = new Intent("com.alnerel.melrinia.MainReceiver");
          // Replaces the action given to the constructor, so receivers see the action MediaPlayer;
          // playAlarm sends the same broadcast.
          intent.setAction("MediaPlayer");
          service.sendBroadcast(intent);
     }

     /**
      * Tells whether the current local time falls inside a window written as HH:MM-HH:MM, with
      * both bounds included. Input without a dash or colon throws ArrayIndexOutOfBoundsException,
      * and non-numeric parts throw NumberFormatException. Equal start and end return false.
      */
     public static boolean isInSleepWindow(String sleepTimeRange) {
          boolean result = false;
          String[] values = sleepTimeRange.split("-");
          String[] firstValues = values[0].split(":");
          String[] secondValues = values[1].split(":");

          int fromHour = Integer.parseInt(firstValues[0]);
          int fromMin = Integer.parseInt(firstValues[1]);
          int toHour = Integer.parseInt(secondValues[0]);
          int toMin = Integer.parseInt(secondValues[1]);

          Calendar calendar = Calendar.getInstance();
          calendar.setTimeInMillis(System.currentTimeMillis());

          int hour = calendar.get(Calendar.HOUR_OF_DAY);
          int min = calendar.get(Calendar.MINUTE);

          int fromTime = (fromHour * 60) + fromMin;
          int toTime = (toHour * 60) + toMin;
          int nowTime = (hour * 60) + min;

          // Times before noon (0 to 719 minutes) move to the next day, so a window crossing
          // midnight becomes one rising range. For 22:00-07:00, the start is 1320 and the end 420
          // becomes 1860. At 02:00, 120 becomes 1560, which is inside; at 15:00, 900 stays as it
          // is and falls outside.
          if (nowTime <= 719) nowTime += 1440;
          if (fromTime <= 719) fromTime += 1440;
          if (toTime <= 719) toTime += 1440;

          if (fromTime == toTime) {
               Log.e("Time", "Sleep Time & Wake Up Time can't be same");
               return false;
          }

          // After the shift, the end can still fall before the start when the window spans noon, as
          // in "13:00-12:30" (780 and 750). The end then moves a further day, to 2190, and so does
          // a time before the start: 12:15 (735) becomes 2175, which is in the window.
          if (toTime < fromTime) {
               toTime += 1440;
               if (nowTime < fromTime) nowTime += 1440;
          }

          Log.v("Time", "FromMinute --> " + fromTime);
          Log.v("Time", "ToMinute --> " + toTime);
          Log.v("Time", "CurrentMinute -- > " + nowTime);

          if (nowTime >= fromTime && nowTime <= toTime) {
               result = true;
          }

          return result;
     }

     @Override
     public IBinder onBind(Intent arg0) {
          // Returns no binder, so bindService callers get nothing to call; the service is driven
          // through broadcasts and its own receivers.
          return null;
     }

     /* Service start-up behavior */
     @Override
     public void onCreate() {

          if (notificationManager == null) {
               notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
          }

          channel = new NotificationChannel("com.alnerel.batterymonitor", "MelriNia", importance);
          channel.enableLights(false);
          channel.setLightColor(Color.BLUE);
          channel.setShowBadge(false);
          // -1 is Notification.VISIBILITY_SECRET, which hides the notification on a secure lock
          // screen.
          channel.setLockscreenVisibility(-1);

          if (notificationManager != null) {
               notificationManager.createNotificationChannel(channel);
          }

          notification = new Notification.Builder(getApplicationContext(), "com.alnerel.batterymonitor")
                  .setContentText("Init...")
                  .setSmallIcon(R.drawable.bat_monit)
                  .setColor(Color.parseColor("#00E676"))
                  .setOnlyAlertOnce(true)
                  .setOngoing(true)
                  .setLocalOnly(true)
                  .build();
          /* Notification icon tap intent. Using the same as launcher behavior. */
          Intent intent = new Intent(getApplicationContext(), MainActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
          // Tapping opens MainActivity. CLEAR_TOP together with SINGLE_TOP brings an existing
          // instance forward instead of stacking a new one.
          notification.contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

          channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
          notificationManager.createNotificationChannel(channel);

          // The notification must be built before the foreground start. Below Android 14 it takes
          // id 1, which is kept apart from the alarm's id 2 so cancelAlarmNotification leaves it
          // alone.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ForegroundCompat.startForeground(this, notification);
          else startForeground(1, notification);

          // Must be set before showOverlay at the end of onCreate, because showOverlay reads the
          // switchWidget preference through it.
          settings = new PreferenceStore(this);
          serviceController = new MelriNiaHelper(this);

          AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

          audioManager.getStreamVolume(AudioManager.STREAM_ALARM);

          IntentFilter commandFilter = new IntentFilter("com.alnerel.melrinia.mpCMD");
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
               // Not exported, so only broadcasts from this app reach the command receiver.
               registerReceiver(commandReceiver, commandFilter, Context.RECEIVER_NOT_EXPORTED);
          } else {
               registerReceiver(commandReceiver, commandFilter, Context.RECEIVER_NOT_EXPORTED);
          }

          IntentFilter batteryFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
               // BATTERY_CHANGED is a sticky system broadcast, so the current battery state is
               // delivered as soon as the receiver is registered.
               registerReceiver(batteryReceiver, batteryFilter, Context.RECEIVER_EXPORTED);
               Log.i("BATTERY SERVICE", "IS RUN");
          } else {
               registerReceiver(batteryReceiver, batteryFilter);
          }

          showOverlay();
     }

     /* Service start-up behavior */
     @Override
     public int onStartCommand(Intent intent, int flags, int startId) {
          // START_STICKY asks the system to recreate the service after it is killed. That runs
          // onCreate again, with its notification, receivers and overlay.
          return START_STICKY;
     }

     /* Stopping service */
     @Override
     public void onDestroy() {
          super.onDestroy();

          Log.e(logTag, "Destroy");

          // The sound stops and the bubble goes with the service; onCreate shows the bubble again.
          stopAlarmSound(this);
          commandReceiver.onReceive(this, new Intent("com.alnerel.melrinia.mpCMD").putExtra("cmd", "DESTROY_BUBBLE"));

          /* unregister receivers to prevent memory leaks */

          unregisterReceiver(this.batteryReceiver);
          // Both receivers were registered in onCreate; unregistering a receiver that was never
          // registered throws IllegalArgumentException.
          unregisterReceiver(this.commandReceiver);
     }

     /**
      * Removes the alarm notification, id 2, only if it is among this app's active notifications,
      * and leaves the ongoing id 1 alone. It fetches the manager here if the field is still null.
      */
     public final void cancelAlarmNotification() {
          if (notificationManager == null) {
               notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
          }

          if (notificationManager != null) {
               for (StatusBarNotification sbn : notificationManager.getActiveNotifications()) {
                    if (sbn.getId() == 2) {
                         Log.i("Notification", "canceling id: " + 2);
                         notificationManager.cancel(2);
                    }
               }
          }
     }

     /**
      * Each step has its own try, so a failure in stop or reset still lets release run. Setting
      * the field to null makes the next playAlarm build a new player, and alarmActive is cleared
      * even when no player existed.
      */
     public final void releasePlayer() {
          if (mediaPlayer != null) {
               try {
                    if (mediaPlayer.isPlaying()) {
                         mediaPlayer.stop();
                    }
               } catch (Exception ignored) {
               }
               try {
                    mediaPlayer.reset();
               } catch (Exception ignored) {
               }
               try {
                    mediaPlayer.release();
               } catch (Exception ignored) {
               }
               mediaPlayer = null;
          }
          alarmActive = false;
     }

     /**
      * volume is a percentage turned into a 0.0 to 1.0 gain for both channels; for example, 75
      * gives 0.75. If a player already exists, it is released, and the same arguments go to a
      * DeferredTask posted 200 ms later instead of playing now.
      */
     public final void playAlarm(final int volume, final Uri alarmUri, final int triggerLevel) {
          float leftVolume = (float) volume / 100;
          Log.i("Volume", "is: " + leftVolume);

          if (mediaPlayer == null) {
               mediaPlayer = new MediaPlayer();
               mediaPlayer.setAudioAttributes(
                       new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()
               );
               // The chosen sound is tried first, then the helper's ringtone. If both fail, the
               // player is released and nothing is played or posted.
               if (!prepareSound(alarmUri)) {
                    if (!prepareSound(MelriNiaHelper.getRingtoneUri(this))) {
                         Log.e("MediaPlayer", "Unable to open alarm sound; aborting playback");
                         releasePlayer();
                         return;
                    }
               }
               mediaPlayer.setVolume(leftVolume, leftVolume);
               // Levels 6 and above loop the sound, and levels 2 and above also send the
               // MediaPlayer broadcast before playback starts; level 1 does neither.
               if (triggerLevel >= 6) {
                    mediaPlayer.setLooping(true);
               }

               if (triggerLevel > 1) {
                    Intent intent = new Intent("com.alnerel.melrinia.MainReceiver");
                    intent.setAction("MediaPlayer");
                    sendBroadcast(intent);
               }

               try {
                    mediaPlayer.start();
               } catch (IllegalStateException e) {
                    Log.e("MediaPlayer", "start() failed: " + e.getMessage(), e);
                    releasePlayer();
                    return;
               }

               // The alarm is now playing
               alarmActive = true;

               // The overlay is told the alarm is on only while the bubble is shown; alarmActive
               // is set just above, only after start succeeded.
               if (overlay != null && OverlayWidget.isVisible()) {
                    overlay.getClass();
                    OverlayWidget.updateWidgetStatus(true);
               }

               /* Alarm notification */

               if (notificationManager == null) {
                    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
               }

               // A separate channel at default importance carries the alarm notification.
               // Assigning it to the channel field replaces the foreground channel reference.
               channel = new NotificationChannel("com.alnerel.alarmnotify", "BatteryCare2", NotificationManager.IMPORTANCE_DEFAULT);
               channel.enableLights(false);
               channel.setLightColor(Color.BLUE);
               channel.setShowBadge(false);
               channel.setLockscreenVisibility(-1);

               if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
               }

               notification = new Notification.Builder(getApplicationContext(), "com.alnerel.alarmnotify")
                       .setContentText("\ud83d\udd14 " + getResources().getString(R.string.alarm))
                       .setSmallIcon(R.drawable.bat_monit)
                       .setOnlyAlertOnce(true)
                       .setOngoing(false)
                       .setLocalOnly(true)
                       .setAutoCancel(true)
                       .build();

               Intent intent = new Intent(getApplicationContext(), MainActivity.class);
               intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
               notification.contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

               channel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
               notificationManager.createNotificationChannel(channel);

               // Posted with id 2, which cancelAlarmNotification looks for; auto-cancel removes it
               // when it is tapped.
               notificationManager.notify(2, notification);

               // A one-element array gives the completion listener a count, starting at 1, that it
               // can change in place.
               final int[] loopTimes = {1};

               mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, loopTimes, triggerLevel));

          } else {
               releasePlayer();

               // new Handler() binds to the calling thread's Looper, so this path needs a caller
               // on a thread that has one.
               new Handler().postDelayed(new DeferredTask(this, volume, alarmUri, triggerLevel, 2), 200);
          }
     }

     /**
      * Returns true only when the URI was loaded and prepared synchronously. reset puts the player
      * back to idle so setDataSource is allowed, and the audio attributes are applied again after
      * it. On failure the player is reset again so a fallback URI can be tried on it. A null URI
      * or player returns false without touching anything.
      */
     public final boolean prepareSound(Uri selectedSound) {
          if (selectedSound != null && mediaPlayer != null) {
               try {
                    mediaPlayer.reset();
                    mediaPlayer.setAudioAttributes(
                            new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()
                    );
                    mediaPlayer.setDataSource(getApplicationContext(), selectedSound);
                    mediaPlayer.prepare();
                    return true;
               } catch (SecurityException | IOException | IllegalArgumentException | IllegalStateException e) {
                    Log.w("MediaPlayer", "Cannot use sound URI " + selectedSound + ": " + e.getMessage());
                    try {
                         mediaPlayer.reset();
                    } catch (Exception ignored) {}
               }
          }
          return false;
     }

     public final void showOverlay() {
          // Nothing is shown unless the switchWidget preference is on and the draw-over-apps
          // permission is granted.
          if (((SharedPreferences) this.settings.preferences).getBoolean("switchWidget", false) && Settings.canDrawOverlays(this)) {
               if (overlay == null) {
                    overlay = new OverlayWidget(14);
               }

               // The views are static on OverlayWidget, so they are inflated and added only once
               // per process. Later calls, including those from a recreated service, only update
               // the level.
               if (OverlayWidget.widgetView == null) {
                    OverlayWidget.preferences = new PreferenceStore(this);

                    ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.Theme_Melrinia2);

                    // Get screen dimensions
                    WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    Point size = new Point();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                         // Get screen dimensions for Android 11 and above
                         WindowMetrics metrics = windowManager.getCurrentWindowMetrics();
                         WindowInsets insets = metrics.getWindowInsets();
                         // System bars are subtracted even when they are hidden, because the
                         // insets are read ignoring visibility.
                         Insets navigationBars = insets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                         size.x = metrics.getBounds().width() - navigationBars.left - navigationBars.right;
                         size.y = metrics.getBounds().height() - navigationBars.top - navigationBars.bottom;
                    } else {
                         // Get screen dimensions for Android 10 and below
                         windowManager.getDefaultDisplay().getSize(size);
                    }

                    int screenWidth = size.x;
                    int screenHeight = size.y;

                    OverlayWidget.windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                    // TYPE_APPLICATION_OVERLAY relies on the draw-over-apps permission checked
                    // above, and FLAG_NOT_FOCUSABLE leaves key input with the app underneath.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            PixelFormat.TRANSLUCENT
                    );
                    layoutParams.gravity = Gravity.TOP | Gravity.START;
                    // With TOP|START gravity, x and y are offsets from the top-left corner. On a
                    // 1080 by 2200 usable area the bubble starts at 896, 836.
                    layoutParams.x = (int) (screenWidth * 0.83);
                    layoutParams.y = (int) (screenHeight * 0.38);

                    // Inflate the overlay views
                    LayoutInflater inflater = LayoutInflater.from(ctw);
                    OverlayWidget.widgetView = inflater.inflate(R.layout.com_crealab_melrinia_service_overlay, null);
                    OverlayWidget.batteryImageFrame = (FrameLayout) OverlayWidget.widgetView.findViewById(R.id.linearBatteryImage);
                    OverlayWidget.innerLevelFrame = (FrameLayout) OverlayWidget.widgetView.findViewById(R.id.linearInnerLevel);
                    ImageView closeView = (ImageView) OverlayWidget.widgetView.findViewById(R.id.overlay_close);
                    OverlayWidget.playButton = closeView;
                    OverlayWidget.progressIndicator = (CircularProgressIndicator) OverlayWidget.widgetView.findViewById(R.id.circularProgress);
                    OverlayWidget.levelText = (TextView) OverlayWidget.widgetView.findViewById(R.id.cp_level);

                    WindowManager.LayoutParams alarmLayoutParams = new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            PixelFormat.TRANSLUCENT
                    );
                    alarmLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    // The stop-alarm button sits 50 px above the bottom centre and starts hidden.
                    alarmLayoutParams.y = 50;

                    OverlayWidget.stopAlarmView = inflater.inflate(R.layout.com_crealab_melrinia_stop_alarm_fab, null);
                    OverlayWidget.stopAlarmView.setVisibility(View.GONE);

                    OverlayWidget.windowManager.addView(OverlayWidget.widgetView, layoutParams);
                    OverlayWidget.windowManager.addView(OverlayWidget.stopAlarmView, alarmLayoutParams);

                    // The listener is given the same layoutParams object that placed the bubble.
                    WidgetTouchListener widgetTouchListener = new WidgetTouchListener(layoutParams, this);
                    OverlayWidget.widgetView.setOnTouchListener(widgetTouchListener);
               }

               overlay.getClass();
               // Runs on every call once the views exist, pushing overlayLevel to the bubble.
               OverlayWidget.updateLevel(overlayLevel);
          }
     }
}
