/*
 * A Lottie stroke with an animated color. The constructor passes cap, join, miter limit, opacity,
 * width and dashes to BaseStrokeContent, builds the color animation and adds it to the layer.
 * drawContent sets the paint color before the base class draws.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.airbnb.lottie.LottieDrawable;

/**
 * Solid stroke: the paint takes the stroke's animated color before each draw.
 */
public final class StrokeContent extends BaseStrokeContent {
    public final String name;
    public final BaseKeyframeAnimation colorAnimation;

    public StrokeContent(LottieDrawable lottieDrawable, AnimationContext layer, StrokeShape stroke) {
        super(lottieDrawable, layer, stroke.capType.toPaintCap(), stroke.joinType.toPaintJoin(), stroke.miterLimit,
                stroke.opacity, stroke.width, stroke.dashes, stroke.offset);
        name = stroke.name;
        colorAnimation = stroke.color.createAnimation();
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Reads the color at the current progress on each draw. Setting the paint before calling
        // super is what lets this frame's stroke use it.
        paint.setColor((Integer) colorAnimation.getValue());
        super.drawContent(canvas, parentMatrix, parentAlpha);
    }
}
