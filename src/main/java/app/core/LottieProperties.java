/*
 * Re-exposes Lottie's GRADIENT_COLOR property key as a static field.
 */
package app.core;

import com.airbnb.lottie.LottieProperty;

public final class LottieProperties {
    public static final Integer[] GRADIENT_COLOR = LottieProperty.GRADIENT_COLOR;
}
