/*
 * Animation layer that draws nothing and reports empty bounds.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

public final class TransparentLayer extends AnimationContext {

    @Override
    public final void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // The parent's bounds work still runs, but outBounds is then overwritten with zeros, so
        // callers always see an empty rectangle.
        outBounds.set(0.0F, 0.0F, 0.0F, 0.0F);
    }

    public TransparentLayer(LottieDrawable lottieDrawable, LottieLayer layerModel) {
        super(lottieDrawable, layerModel);
    }
}
