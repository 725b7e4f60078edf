// Stand-in for WorkManager's Logger singleton: writes debug lines to the Android log.
package logging;

import android.util.Log;

public class LogWriter {
    private static final LogWriter instance = new LogWriter();

    public static LogWriter getInstance() {
        return instance;
    }

    public void write(String tag, String message) {
        Log.d(tag, message);
    }
}
