/*
 * Holds the overlay's views in static fields that other code assigns; the static methods only read
 * or update them. updateWidgetStatus and updateLevel dereference playButton, progressIndicator and
 * levelText directly, so those must be set before either is called, while isVisible only tests
 * widgetView.
 */
package widget;

import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import storage.PreferenceStore;

/**
 * The floating battery bubble that BatteryService adds as an overlay window. Its views are static,
 * so there is one bubble however many instances exist; widgetView is null while none is shown.
 */
public final class OverlayWidget {
    /**
     * The bubble window, dragged and tapped through WidgetTouchListener.
     */
    public static View widgetView;
    /**
     * The second window, at the bottom: the close target. It shows while the bubble is dragged,
     * and a drop on it removes the bubble.
     */
    public static View stopAlarmView;
    /**
     * The bubble's stop mark. It shows while an alarm plays, when a tap on the bubble stops the sound.
     */
    public static View playButton;
    public static WindowManager windowManager;
    public static PreferenceStore preferences;
    public static FrameLayout batteryImageFrame;
    public static FrameLayout innerLevelFrame;
    public static CircularProgressIndicator progressIndicator;
    public static TextView levelText;

    public OverlayWidget(int kind) {
    }

    public static boolean isVisible() {
        return widgetView != null;
    }

    /**
     * True shows the stop mark and false removes it with GONE, so it takes no layout space while
     * no alarm plays.
     */
    public static void updateWidgetStatus(boolean alarmPlaying) {
        playButton.setVisibility(alarmPlaying ? View.VISIBLE : View.GONE);
    }

    /**
     * The same number goes to the ring and, with a percent sign appended, to the label: 57 gives
     * progress 57 and the text "57%".
     */
    public static void updateLevel(int level) {
        progressIndicator.setProgress(level);
        levelText.setText(level + "%");
    }
}
