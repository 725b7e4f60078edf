// Stand-in for AndroidX AutoScrollHelper's clamped scroller: ramp timing (start e, last frame f, stop g, ramp-down i) and target velocity d.
package T;

public class ScrollAnimator {
    public int rampUpDuration = 500;
    public float d;
    public long e;
    public long f;
    public long g = -1;
    public float h;
    public long i;

    public float a(long now) {
        if (now < e) {
            return 0.0f;
        }
        if (g < 0 || now < g) {
            return 0.5f * Math.min(Math.max((now - e) / (float) rampUpDuration, 0.0f), 1.0f);
        }
        return (1.0f - h) + h * Math.min(Math.max((now - g) / (float) i, 0.0f), 1.0f);
    }
}
