// Stand-in for Glide's DownsampleStrategy constants: each wraps the real strategy.
package bitmap;

public final class DownsampleStrategy {
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.CENTER_OUTSIDE);
    public static final DownsampleStrategy CENTER_INSIDE = new DownsampleStrategy(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.CENTER_INSIDE);
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.FIT_CENTER);
    public final com.bumptech.glide.load.resource.bitmap.DownsampleStrategy real;

    private DownsampleStrategy(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy real) {
        this.real = real;
    }
}
