/*
 * Subclasses put their work in doInBackground and their UI follow-up in onPostExecute; runSteps
 * calls them in that order and hands only the second to the activity's UI thread, so onPostExecute
 * always sees doInBackground finished.
 */
package tasks;

import android.app.Activity;

import app.task.TaskRunnable;

/**
 * Base of the calibration steps: execute() runs doInBackground() on a worker thread (through
 * TaskRunnable type 23, which calls runSteps()), then onPostExecute() on the activity's UI thread.
 */
public abstract class Controller {
    public final Activity activity;

    public Controller(Activity activity) {
        this.activity = activity;
    }

    public abstract void doInBackground();

    public abstract void onPostExecute();

    /**
     * Each call starts a fresh thread, so calling it twice runs both steps twice.
     */
    public final void execute() {
        new Thread(new TaskRunnable(this)).start();
    }

    public final void runSteps() {
        doInBackground();
        this.activity.runOnUiThread(this::onPostExecute);
    }
}
