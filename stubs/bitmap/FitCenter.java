// Stand-in for Glide's FitCenter: the real transformation.
package bitmap;

public class FitCenter extends com.bumptech.glide.load.resource.bitmap.FitCenter {
}
