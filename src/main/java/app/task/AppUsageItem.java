package app.task;

import android.graphics.drawable.Drawable;

public final class AppUsageItem {
    public String title;
    public Drawable icon;
    public String detail;
    public String subtitle;
    /**
     * Divided by UsageAdapter.totalMillis to show a percentage. Zero shows none.
     */
    public long foregroundMillis;
}
