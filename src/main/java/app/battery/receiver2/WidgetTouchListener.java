/*
 * Handles touches on the floating overlay widget: dragging moves its window, a short press acts as
 * a tap, and releasing over the close target removes the widget. Down records the start time and
 * the window and finger positions, and the move and up cases compute from these. The widget's
 * views, window manager and preferences come from OverlayWidget's static fields.
 */
package app.battery.receiver2;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import widget.OverlayWidget;

import com.alnerel.melrinia.AppService.BatteryService;
import com.alnerel.melrinia.MainActivity;

public final class WidgetTouchListener implements View.OnTouchListener {
    /**
     * Captured on down; each move offsets the window by how far the finger has travelled from
     * these positions.
     */
    public int startWindowX;
    public int startWindowY;
    public float startTouchX;
    public float startTouchY;
    /**
     * Used both for the 300 ms tap test and to decide when to show the close target during a drag.
     */
    public long touchDownTime;
    public final WindowManager.LayoutParams layoutParams;
    public final BatteryService service;

    public WidgetTouchListener(WindowManager.LayoutParams layoutParams, BatteryService service) {
        this.layoutParams = layoutParams;
        this.service = service;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        long idleMs;
        switch (event.getAction()) {
            // ACTION_DOWN; returning true claims the gesture, so the move and up events that
            // follow are delivered here.
            case 0:
                this.touchDownTime = System.currentTimeMillis();
                this.startWindowX = this.layoutParams.x;
                this.startWindowY = this.layoutParams.y;
                this.startTouchX = event.getRawX();
                this.startTouchY = event.getRawY();
                return true;
            // ACTION_UP.
            case 1:
                // The tap test looks only at elapsed time, so a quick drag released within 300 ms
                // also counts as a tap.
                idleMs = System.currentTimeMillis() - this.touchDownTime;
                // a short press counts as a tap
                if (idleMs < (long) 300) {
                    if (OverlayWidget.playButton.getVisibility() == View.VISIBLE) {
                        Context context = (Context) this.service;
                        Intent intent = new Intent("com.alnerel.melrinia.mpCMD");
                        context.sendBroadcast(intent);
                    }

                    // When the play button is hidden, a tap on the level frame opens the main
                    // activity unless it is already resumed.
                    if (OverlayWidget.innerLevelFrame.getVisibility() == View.VISIBLE && OverlayWidget.playButton.getVisibility() != View.VISIBLE) {
                        if (!MainActivity.isResumed) {
                            Intent resumeIntent = new Intent((Context) this.service, MainActivity.class);
                            // NEW_TASK is required to start an activity from a service context.
                            resumeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            ((Context) this.service).startActivity(resumeIntent);
                        }
                    }
                }

                OverlayWidget.stopAlarmView.setVisibility(View.GONE);
                int[] obsXY = new int[2];
                int[] closeXY = new int[2];
                OverlayWidget.widgetView.getLocationOnScreen(obsXY);
                OverlayWidget.stopAlarmView.getLocationOnScreen(closeXY);
                int IconCenterX = obsXY[0] + (OverlayWidget.widgetView.getWidth() / 2);
                int IconCenterY = obsXY[1] + (OverlayWidget.widgetView.getHeight() / 2);
                int closeCenterX = closeXY[0] + (OverlayWidget.stopAlarmView.getWidth() / 2);
                int closeCenterY = closeXY[1] + (OverlayWidget.stopAlarmView.getHeight() / 2);
                // Distance between view centers: e.g. (500, 1200) and (520, 1210) are about 22.4
                // px apart, inside a 120 px wide target whose radius is 60.
                double distance = Math.sqrt(Math.pow((double) (IconCenterX - closeCenterX), 2.0) + Math.pow((double) (IconCenterY - closeCenterY), 2.0));
                // dropped onto the close target: remove the widget and turn it off
                if (distance < (double) (OverlayWidget.stopAlarmView.getWidth() / 2)) {
                    View removedView;
                    // Each removed view has its static reference nulled.
                    if (OverlayWidget.widgetView != null) {
                        removedView = OverlayWidget.widgetView;
                        OverlayWidget.windowManager.removeView(removedView);
                        OverlayWidget.widgetView = null;
                    }

                    if (OverlayWidget.stopAlarmView != null) {
                        removedView = OverlayWidget.stopAlarmView;
                        OverlayWidget.windowManager.removeView(removedView);
                        OverlayWidget.stopAlarmView = null;
                    }

                    // Storing the switch as off keeps the widget disabled after removal.
                    OverlayWidget.preferences.putBoolean("switchWidget", false);
                }

                return true;
            // ACTION_MOVE: the window follows the finger and is laid out again on each event.
            case 2:
                this.layoutParams.x = this.startWindowX + (int) (event.getRawX() - this.startTouchX);
                this.layoutParams.y = this.startWindowY + (int) (event.getRawY() - this.startTouchY);
                OverlayWidget.windowManager.updateViewLayout(OverlayWidget.widgetView, this.layoutParams);
                idleMs = System.currentTimeMillis() - this.touchDownTime;
                // After 300 ms of holding, the close target appears as a place to drop the widget.
                if (idleMs > 300L) {
                    OverlayWidget.stopAlarmView.setVisibility(View.VISIBLE);
                }

                return true;
            default:
                return false;
        }
    }
}
