// Stand-in for Glide's CenterInside: the real transformation.
package bitmap;

public class CenterInside extends com.bumptech.glide.load.resource.bitmap.CenterInside {
}
