// Stand-in for Google Mobile Ads' analytics session: its event sender and its config (i = app id).
package app.melrinia;

public final class AdSession {
    public static final AdSession INSTANCE = new AdSession();
    public final d2.d_2 adManager = new d2.d_2();
    public final Config config = new Config();

    public static final class Config {
        public String i;
    }
}
