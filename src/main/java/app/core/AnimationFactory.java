package app.core;

public interface AnimationFactory {

    /**
     * Builds an Animation2 from the given owner, params and context.
     */
    Animation2 createAnimation(com.airbnb.lottie.LottieDrawable owner, AnimationParams params, AnimationContext context);
}
