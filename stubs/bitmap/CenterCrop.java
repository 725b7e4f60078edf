// Stand-in for Glide's CenterCrop: the real transformation.
package bitmap;

public class CenterCrop extends com.bumptech.glide.load.resource.bitmap.CenterCrop {
}
