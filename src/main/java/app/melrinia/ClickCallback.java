/*
 * Binder-based callback interface that receives a ClickEvent.
 */
package app.melrinia;

import android.os.IInterface;

public interface ClickCallback extends IInterface {
    void onCallback(ClickEvent clickEvent);
}
