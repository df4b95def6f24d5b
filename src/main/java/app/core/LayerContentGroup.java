package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * The contents built from a shape group, drawn in order on the layer.
 */
public final class LayerContentGroup {
    public final String name;
    public final List<LayerContent> contents = new ArrayList<>();
    public final RectF contentBounds = new RectF();

    public LayerContentGroup(LottieDrawable lottieDrawable, AnimationContext layer, ShapeGroupModel shapeGroup,
                             AnimationParams composition) {
        name = shapeGroup.name;
        for (Object item : shapeGroup.items) {
            if (item instanceof AnimationFactory) {
                contents.add(((AnimationFactory) item).createAnimation(lottieDrawable, composition, layer));
            }
        }
    }

    /**
     * Each content gets the given contents before it plus the earlier contents of this group, and
     * the later contents of this group after it.
     */
    public final void setContents(List contentsBefore, List contentsAfter) {
        List<Object> before = new ArrayList<>(contentsBefore);
        for (int i = 0; i < contents.size(); i++) {
            contents.get(i).applyTo(before, contents.subList(i + 1, contents.size()));
            before.add(contents.get(i));
        }
    }

    /**
     * The group matches when the key at depth is its name; its path is then added.
     */
    public final void resolvePath(ElementPath keyPath, int depth, ArrayList accumulator, ElementPath currentPath) {
        if (depth < keyPath.keys.size() && keyPath.keys.get(depth).equals(name)) {
            accumulator.add(currentPath);
        }
    }

    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        for (LayerContent content : contents) {
            if (content instanceof BaseStrokeContent) {
                ((BaseStrokeContent) content).drawContent(canvas, parentMatrix, parentAlpha);
            }
        }
    }

    /**
     * Widens rect to take in the bounds of every stroke of the group.
     */
    public final void getBounds(RectF rect, Matrix parentMatrix, boolean applyParents) {
        for (LayerContent content : contents) {
            if (content instanceof BaseStrokeContent) {
                ((BaseStrokeContent) content).getBounds(contentBounds, parentMatrix, applyParents);
                rect.union(contentBounds);
            }
        }
    }
}
