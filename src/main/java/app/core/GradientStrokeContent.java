/*
 * Draws a stroke whose paint shader is a linear or radial gradient driven by three keyframe
 * animations: colors, start point and end point. Each draw reads their current values, builds a
 * shader on a cache miss under a key from computeCacheKey, sets it on the inherited paint and lets
 * the base class draw. A color override installed through onPropertyValueChanged replaces the
 * animated colors via resolveColors.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.collection.LongSparseArray;

import com.airbnb.lottie.model.content.GradientType;

public final class GradientStrokeContent extends BaseStrokeContent {
    /**
     * Shaders by computeCacheKey value; this class only adds entries, one per distinct key seen.
     */
    public final LongSparseArray<LinearGradient> linearCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialCache = new LongSparseArray<>();
    public final RectF bounds = new RectF();
    public final String name;
    public final GradientType gradientType;
    public final boolean hidden;
    public final int cacheSteps;

    public final BaseKeyframeAnimation colorAnimation;
    public final BaseKeyframeAnimation startPoint;
    public final BaseKeyframeAnimation endPoint;

    public GradientStrokeContent(com.airbnb.lottie.LottieDrawable lottieDrawable, AnimationContext layer, final GradientStrokeData gradientStroke) {
      super(lottieDrawable, layer, gradientStroke.cap.toPaintCap(), gradientStroke.join.toPaintJoin(), gradientStroke.miterLimit, gradientStroke.opacity, gradientStroke.width,
            gradientStroke.lineDashPattern, gradientStroke.dashOffset);
        name = gradientStroke.name;
        gradientType = gradientStroke.gradientType;
        hidden = gradientStroke.hidden;
        // Rounding steps per unit of progress, as duration divided by 32 and truncated: 3200 gives
        // 100. Under 32 gives 0, so every key is 17 and each cache holds a single shader.
        cacheSteps = (int) (lottieDrawable.getComposition().getDuration() / 32.0f);
        colorAnimation = gradientStroke.colors.createAnimation();
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(this.colorAnimation);
        startPoint = gradientStroke.startPoint.createAnimation();
        startPoint.addUpdateListener(this);
        layer.addAnimation(this.startPoint);
        endPoint = gradientStroke.endPoint.createAnimation();
        endPoint.addUpdateListener(this);
        layer.addAnimation(this.endPoint);
    }

    @Override
    public final String getName() {
        return name;
    }

    // Shader cache key derived from the rounded progress of the three animations
    public final int computeCacheKey() {
        // Each progress is scaled by cacheSteps and rounded, and each nonzero step is multiplied
        // into the hash with a factor of 31; a zero step leaves it unchanged. With 100 steps,
        // start 0.5, end 0, color 0.25: 17*31*50 = 26350, end skipped, then 26350*31*25 =
        // 20421250.
        int steps = cacheSteps;
        int roundedStart = Math.round(this.startPoint.progress * steps);
        int roundedEnd = Math.round(this.endPoint.progress * steps);
        int roundedDash = Math.round(this.colorAnimation.progress * steps);
        int hash = 17;
        if (roundedStart != 0) {
            hash = 17 * 31 * roundedStart;
        }
        if (roundedEnd != 0) {
            hash = hash * 31 * roundedEnd;
        }
        if (roundedDash != 0) {
            return hash * 31 * roundedDash;
        }
        return hash;
    }

    /**
     * With an override set, copies its values in place when lengths match, writing into the array
     * passed in, else into a new array; with no override the input returns unchanged.
     */
    public final int[] resolveColors(int[] colors) {
    ColorStopsAnimation animation = gradientColors;
    if (animation != null) {
        Integer[] animColors = (Integer[]) animation.getValue();
        if (colors.length == animColors.length) {
            for (int i = 0; i < colors.length; i++) {
                colors[i] = animColors[i];
            }
        } else {
            colors = new int[animColors.length];
            for (int i = 0; i < animColors.length; i++) {
                colors[i] = animColors[i];
            }
        }
    }
    return colors;
}

    /**
     * Null until onPropertyValueChanged gets the GRADIENT_COLOR key with a non-null property;
     * reset to null when that property is null.
     */
    public ColorStopsAnimation gradientColors;

    @Override
    public final void onPropertyValueChanged(final KeyframeEvaluator property, final Object value) {
        super.onPropertyValueChanged(property, value);
        // Matched by identity; the previous override is removed from the layer first, so at most
        // one stays registered.
        if (value == LottieProperties.GRADIENT_COLOR) {
            if (gradientColors != null) {
                layer.removeAnimation(gradientColors);
            }
            if (property == null) {
                gradientColors = null;
                return;
            }
            gradientColors = new ColorStopsAnimation(property, null);
            gradientColors.addUpdateListener(this);
            layer.addAnimation(gradientColors);
        }
    }

    @Override
    public final void drawContent(final Canvas canvas, final Matrix parentMatrix, final int parentAlpha) {
        Shader shader;
        int[] arrColors;
        if (hidden) return;

        getBounds(bounds, parentMatrix, false);
        if (gradientType == GradientType.LINEAR) {
            // Animations are read only on a miss, so a key seen before reuses its first shader.
            long cacheKey = computeCacheKey();
            LinearGradient existingShader = linearCache.get(cacheKey);
            shader = existingShader;
            if (existingShader == null) {
                PointF pointFStartPoint = (PointF) startPoint.getValue();
                PointF pointFEndPoint = (PointF) endPoint.getValue();
                GradientColor unresolvedColor = (GradientColor) colorAnimation.getValue();
                arrColors = resolveColors(unresolvedColor.colors);
                LinearGradient linearGradient = new LinearGradient(pointFStartPoint.x, pointFStartPoint.y, pointFEndPoint.x, pointFEndPoint.y, arrColors, unresolvedColor.positions, Shader.TileMode.CLAMP);
                linearCache.put(cacheKey, linearGradient);
                shader = linearGradient;
            }
        } else {
            long cacheKey = computeCacheKey();
            RadialGradient existingShader = radialCache.get(cacheKey);
            shader = existingShader;
            if (existingShader == null) {
                PointF pointFStartPoint = (PointF) startPoint.getValue();
                PointF pointFEndPoint = (PointF) endPoint.getValue();
                GradientColor unresolvedColor = (GradientColor) colorAnimation.getValue();
                arrColors = resolveColors(unresolvedColor.colors);
                // The start point is the center and the radius is the distance to the end point:
                // start (0,0), end (3,4) gives 5.
                RadialGradient radialGradient = new RadialGradient(pointFStartPoint.x, pointFStartPoint.y, (float) Math.hypot(pointFEndPoint.x - pointFStartPoint.x, pointFEndPoint.y - pointFStartPoint.y), arrColors, unresolvedColor.positions, Shader.TileMode.CLAMP);
                radialCache.put(cacheKey, radialGradient);
                shader = radialGradient;
            }
        }
        // Set on every draw, hit or miss, so a cached shader follows the current parent matrix.
        shader.setLocalMatrix(parentMatrix);
        paint.setShader(shader);
        super.drawContent(canvas, parentMatrix, parentAlpha);
    }
}
