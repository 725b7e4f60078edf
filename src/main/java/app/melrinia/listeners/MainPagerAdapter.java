package app.melrinia.listeners;

import com.alnerel.melrinia.MainActivity;

public final class MainPagerAdapter extends androidx.viewpager2.adapter.d_2 {

    public final MainActivity activity;

    /**
     * The first activity supplies tabCount. The second is passed to the superclass.
     */
    public MainPagerAdapter(MainActivity mainActivity, MainActivity mainActivity2) {
        super(mainActivity2);
        this.activity = mainActivity;
    }

    /**
     * The page count is read on every call, so changing tabCount changes the number of pages.
     */
    @Override
    public final int a() {
        return this.activity.tabCount;
    }
}
