package app.core;

public interface AnimationFactory {

    /**
     * Builds an Animation2 from the given owner, params and context.
     */
    Animation2 createAnimation(com.airbnb.lottie.u11f3 owner, AnimationParams params, AnimationContext context);
}
