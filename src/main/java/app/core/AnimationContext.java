package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer of the composition: its model, its transform matrix and the animations that move it.
 */
public abstract class AnimationContext {
    public final LottieDrawable lottieDrawable;
    public final LottieLayer layer;
    public final Matrix matrix = new Matrix();
    public final List<BaseKeyframeAnimation> animations = new ArrayList<>();

    public AnimationContext(LottieDrawable lottieDrawable, LottieLayer layer) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
    }

    public void addAnimation(BaseKeyframeAnimation animation) {
        animations.add(animation);
    }

    public void removeAnimation(BaseKeyframeAnimation animation) {
        animations.remove(animation);
    }

    public final void register(BaseKeyframeAnimation animation) {
        addAnimation(animation);
    }

    /**
     * Draws the layer unless its model is hidden.
     */
    public void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (!layer.hidden) {
            drawLayer(canvas, parentMatrix, parentAlpha);
        }
    }

    /**
     * Draws nothing unless a layer type draws content of its own.
     */
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }

    /**
     * Starts from empty bounds and takes parentMatrix as the layer matrix.
     */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0f, 0f, 0f, 0f);
        matrix.set(parentMatrix);
    }

    /**
     * Adds to accumulator the paths of contents matching keyPath; a layer without contents adds
     * none.
     */
    public void resolveChildPath(ElementPath keyPath, int depth, ArrayList accumulator, ElementPath currentPath) {
    }

    public OaidTaskFactory getFactory() {
        return layer.factory;
    }

    public AssetProvider getAssetProvider() {
        return layer.assetProvider;
    }
}
