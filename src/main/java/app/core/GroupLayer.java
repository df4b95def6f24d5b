package app.core;

import com.airbnb.lottie.LottieDrawable;

/**
 * A precomposition layer; the layers inside it fall back to its factory and asset provider.
 */
public final class GroupLayer extends AnimationContext {

    public GroupLayer(LottieDrawable lottieDrawable, LottieLayer layer) {
        super(lottieDrawable, layer);
    }
}
