// Stand-in for Glide's BaseRequestOptions: option flags i (2048 = transformation set) over the real options.
package request;

import android.graphics.Bitmap;

import bitmap.DownsampleStrategy;

import com.bumptech.glide.load.Transformation;

import engine.DiskCacheStrategy;

public class BaseRequestOptions implements Cloneable {
    public com.bumptech.glide.request.BaseRequestOptions real;
    public int i;
    public boolean scaleOnly;

    public static boolean isSet(int fields, int flag) {
        return (fields & flag) != 0;
    }

    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        real = real.diskCacheStrategy(strategy.real);
        return this;
    }

    public BaseRequestOptions transform(Object transformation) {
        real = real.transform((Transformation<Bitmap>) transformation);
        i |= 2048;
        return this;
    }

    public BaseRequestOptions g(DownsampleStrategy strategy, Object transformation) {
        real = real.downsample(strategy.real).optionalTransform((Transformation<Bitmap>) transformation);
        i |= 2048;
        return this;
    }

    @Override
    public BaseRequestOptions clone() {
        try {
            BaseRequestOptions copy = (BaseRequestOptions) super.clone();
            copy.real = real.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
