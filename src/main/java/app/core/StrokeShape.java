/*
 * Immutable stroke description for animations, holding name, opacity, dash pattern, width, dash
 * offset, color, cap and join types, miter limit and a hidden flag. createAnimation turns it into
 * a StrokeContent bound to the drawable and the layer, with this model as its settings source. The
 * dashes list is stored by reference.
 */
package app.core;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.util.ArrayList;
import java.util.List;

public final class StrokeShape implements AnimationFactory {
    public final String name;
    public final AnimatableValue opacity;
    public final List dashes;
    public final AnimatableFloatValue width;
    public final AnimatableFloatValue offset;
    public final AnimatableValue color;
    public final ShapeStroke.LineCapType capType;
    public final ShapeStroke.LineJoinType joinType;
    public final float miterLimit;
    public final boolean hidden;

    public StrokeShape(String name, AnimatableValue opacity, ArrayList dashes, AnimatableFloatValue width, AnimatableFloatValue offset, AnimatableValue color, ShapeStroke.LineCapType capType, ShapeStroke.LineJoinType joinType, float miterLimit, boolean hidden) {
        this.name = name;
        this.opacity = opacity;
        this.dashes = dashes;
        this.width = width;
        this.offset = offset;
        this.color = color;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.hidden = hidden;
    }

    @Override
    public final LayerContent createAnimation(LottieDrawable lottieDrawable, AnimationParams baseLayer, AnimationContext layer) {
        // The layer argument, not baseLayer, becomes the content's layer.
        return new StrokeContent(lottieDrawable, layer, this);
    }
}
