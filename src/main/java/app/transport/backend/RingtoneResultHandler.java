/*
 * Receives the result of a ringtone-picker activity and applies the picked ringtone to one of five
 * notification slots on NotificationsFragment. The fragment's savedProgress selects the slot: 1
 * connected, 2 disconnected, 3 full battery, 4 low battery and 5 temperature. For that slot, the
 * title is shown in its TextView, the URI string and title are stored under the slot's keys, and
 * savedProgress goes back to 0.
 */
package app.transport.backend;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.alnerel.melrinia.ui.notifications.NotificationsFragment;

public final class RingtoneResultHandler implements ActivityResultCallback<ActivityResult> {
    public final NotificationsFragment fragment;

    public RingtoneResultHandler(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        String title;

        // 1. Check if user clicked "OK" (RESULT_OK is -1)
        if (result.getResultCode() == -1) {
            NotificationsFragment frag = this.fragment;

            // 2. Host and fragment state checks
            base.HostActivity context = (base.HostActivity) frag.getActivity();
            // The result is ignored when the fragment has no activity, is not added or has no
            // binding, so no TextView or preference is touched.
            if (context != null && frag.isAdded() && frag.binding != null) {
                Intent data = result.getData();

                // Without a data Intent the result is dropped.
                if (data != null) {
                    // 3. Extract the picked ringtone URI
                    Uri ringtoneUri = (Uri) data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);

                    // A null picked URI, the picker's silent choice, only logs; ringtoneUri, the
                    // stored keys and savedProgress stay as they were.
                    if (ringtoneUri == null) {
                        Log.i("Results", "Silent/None ringtone selected");
                    } else {
                        // Store current URI in the fragment
                        frag.ringtoneUri = ringtoneUri;

                        // 4. Resolve a display title, falling back to the URI's last path segment
                        Ringtone ringtone1 = RingtoneManager.getRingtone(context, ringtoneUri);
                        // Both a null Ringtone and an exception from getTitle take the
                        // path-segment fallback, which is checked again below.
                        if (ringtone1 != null) {
                            try {
                                title = ringtone1.getTitle(context);
                            } catch (Exception e) {
                                Log.w("Results", "getTitle failed for " + ringtoneUri, e);
                                title = ringtoneUri.getLastPathSegment();
                            }
                        } else {
                            title = ringtoneUri.getLastPathSegment();
                        }

                        // The last fallback is the text "Ringtone", so the slot TextView and the
                        // stored name are never null or empty. A URI whose last segment is null
                        // ends up as "Ringtone".
                        if (title == null || title.isEmpty()) {
                            title = "Ringtone";
                        }

                        Log.i("Results", "Title: " + title + " URI: " + ringtoneUri + " Status: " + frag.savedProgress);

                        // 5. Handle Connected State
                        if (frag.savedProgress == 1) {
                            // Each slot block resets savedProgress to 0, so the later checks fail
                            // and at most one slot is written per result. A value outside 1 to 5
                            // writes no slot, though ringtoneUri was still updated above.
                            frag.connectedRingtoneText.setText(title);
                            // Each slot stores a key pair: the URI's string form under the base
                            // key, and the title under the same key with a Name suffix.
                            frag.preferences.putMetadata("ringtoneConnect", String.valueOf(frag.ringtoneUri));
                            frag.preferences.putMetadata("ringtoneConnectName", title);
                            frag.savedProgress = 0; // Reset state after applying
                        }

                        // 6. Handle Disconnected State
                        if (frag.savedProgress == 2) {
                            frag.disconnectedRingtoneText.setText(title);
                            frag.preferences.putMetadata("ringtoneDisconnect", String.valueOf(frag.ringtoneUri));
                            frag.preferences.putMetadata("ringtoneDisconnectName", title);
                            frag.savedProgress = 0; // Reset state
                        }

                        // 7. Handle Full Battery State
                        if (frag.savedProgress == 3) {
                            frag.fullRingtoneText.setText(title);
                            frag.preferences.putMetadata("ringtoneFull", String.valueOf(frag.ringtoneUri));
                            frag.preferences.putMetadata("ringtoneFullName", title);
                            frag.savedProgress = 0; // Reset state
                        }

                        // 8. Handle Low Battery State
                        if (frag.savedProgress == 4) {
                            frag.lowRingtoneText.setText(title);
                            frag.preferences.putMetadata("ringtoneLow", String.valueOf(frag.ringtoneUri));
                            frag.preferences.putMetadata("ringtoneLowName", title);
                            frag.savedProgress = 0; // Reset state
                        }

                        // 9. Handle Temperature State
                        if (frag.savedProgress == 5) {
                            frag.tempRingtoneText.setText(title);
                            frag.preferences.putMetadata("ringtoneTemp", String.valueOf(frag.ringtoneUri));
                            frag.preferences.putMetadata("ringtoneTempName", title);
                            frag.savedProgress = 0; // Reset state
                        }
                    }
                }
            }
        }
    }
}
