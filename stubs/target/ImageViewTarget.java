// Stand-in for Glide's ImageViewTarget: the real bitmap (kind 0) or drawable (kind 1) target of an ImageView.
package target;

import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

public class ImageViewTarget {
    public final com.bumptech.glide.request.target.ImageViewTarget real;

    public ImageViewTarget(ImageView view, int kind) {
        real = kind == 0 ? new BitmapImageViewTarget(view) : new DrawableImageViewTarget(view);
    }
}
