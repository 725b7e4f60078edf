/*
 * Records how the rating request ended by writing "requestRateApp" through the MainActivity held
 * in holder.second. Cancel stores 0, completion stores 10 and failure stores 1. holder.second must
 * be a MainActivity, or each callback throws ClassCastException.
 */
package app.melrinia.listeners;

import com.alnerel.melrinia.MainActivity;

import common.DataHolder;
import tasks.CompleteListener;
import tasks.FailureListener;
import tasks.LazyValue;
import tasks.TaskResult;

public final class RateAppListener implements LazyValue, CompleteListener, FailureListener {

    public final DataHolder holder;

    public RateAppListener(DataHolder dataHolder) {
        this.holder = dataHolder;
    }

    @Override
    public final void onCanceled() {
        DataHolder dataHolder = this.holder;
        ((MainActivity) dataHolder.second).prefsManager.putInt("requestRateApp", 0);
    }

    @Override
    public final void onComplete(TaskResult taskResult) {
        DataHolder dataHolder = this.holder;
        ((MainActivity) dataHolder.second).prefsManager.putInt("requestRateApp", 10);
    }

    @Override
    public final void onFailure(Exception exc) {
        DataHolder dataHolder = this.holder;
        ((MainActivity) dataHolder.second).prefsManager.putInt("requestRateApp", 1);
    }
}
