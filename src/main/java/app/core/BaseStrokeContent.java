package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import java.util.List;

/**
 * Strokes path with a paint set up from the stroke's cap, join, miter limit, opacity (0 to 100) and
 * width. Dashes are not drawn.
 */
public abstract class BaseStrokeContent implements LayerContent, TrimListener {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final LottieDrawable lottieDrawable;
    public final AnimationContext layer;
    public final BaseKeyframeAnimation opacityAnimation;
    public final BaseKeyframeAnimation widthAnimation;

    public BaseStrokeContent(LottieDrawable lottieDrawable, AnimationContext layer, Paint.Cap cap, Paint.Join join,
                             float miterLimit, AnimatableValue opacity, AnimatableFloatValue width, List dashPattern,
                             AnimatableFloatValue dashOffset) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        opacityAnimation = opacity.createAnimation();
        widthAnimation = width.createAnimation();
        layer.addAnimation(opacityAnimation);
        layer.addAnimation(widthAnimation);
        opacityAnimation.addUpdateListener(this);
        widthAnimation.addUpdateListener(this);
    }

    public abstract String getName();

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    /**
     * Listens to the trim paths before this stroke, so a trim change redraws it.
     */
    @Override
    public void applyTo(List contentsBefore, List contentsAfter) {
        for (Object content : contentsBefore) {
            if (content instanceof TrimPathContent) {
                ((TrimPathContent) content).addListener(this);
            }
        }
    }

    /**
     * Told when an evaluator is set (or cleared with null) for the property named by value. The
     * stroke's own properties take none.
     */
    public void onPropertyValueChanged(KeyframeEvaluator property, Object value) {
    }

    public void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        paint.setAlpha((int) (parentAlpha * ((Number) opacityAnimation.getValue()).floatValue() / 100f));
        paint.setStrokeWidth((Float) widthAnimation.getValue());
        canvas.save();
        canvas.concat(parentMatrix);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    /**
     * Bounds of path widened by half the stroke width, mapped through parentMatrix.
     */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        path.computeBounds(outBounds, false);
        float halfWidth = (Float) widthAnimation.getValue() / 2f;
        outBounds.inset(-halfWidth, -halfWidth);
        parentMatrix.mapRect(outBounds);
    }
}
