// Stand-in for Glide's DrawableCrossFadeFactory: the real factory for a duration and cross-fade flag.
package factory;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class CrossFadeFactory extends DrawableCrossFadeFactory {
    public CrossFadeFactory(int duration, boolean crossFadeEnabled) {
        super(duration, crossFadeEnabled);
    }
}
