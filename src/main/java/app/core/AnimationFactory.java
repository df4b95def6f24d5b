package app.core;

public interface AnimationFactory {

    /**
     * Builds a LayerContent from the given owner, params and context.
     */
    LayerContent createAnimation(com.airbnb.lottie.LottieDrawable owner, AnimationParams params, AnimationContext context);
}
