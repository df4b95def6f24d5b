/*
 * Turns trim-path shape data into three animated values, start, end and offset, registers them
 * with the animation context, and forwards each of their updates to its own listeners. applyTo
 * does nothing, so this content only relays changes.
 */
package app.core;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements LayerContent, TrimListener {
    public final boolean hidden;
    /**
     * Raw list of TrimListener objects cast on each notification; a listener added twice is
     * notified twice.
     */
    public final ArrayList listeners = new ArrayList<>();
    public final AnimatableValue startValue;
    public final AnimatableValue endValue;
    public final AnimatableValue offsetValue;
    public final ShapeTrimPath.Type trimType;

    public TrimPathContent(AnimationContext animationContext, ShapeTrimPathData content) {
        this.hidden = content.hidden;
        this.trimType = content.getType();
        this.startValue = content.start.createAnimation();
        this.endValue = content.end.createAnimation();
        this.offsetValue = content.offset.createAnimation();
        animationContext.register(this.startValue);
        animationContext.register(this.endValue);
        animationContext.register(this.offsetValue);
        // This object listens to all three values, so a change in any one of them triggers a
        // single onValueChanged.
        this.startValue.addUpdateListener(this);
        this.endValue.addUpdateListener(this);
        this.offsetValue.addUpdateListener(this);
    }

    public ShapeTrimPath.Type getType() {
        return this.trimType;
    }

    public final void addListener(TrimListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void applyTo(List contentsBefore, List contentsAfter) {
    }

    @Override
    public final void onValueChanged() {
        // Goes in insertion order and re-reads size on each pass, so a listener added during
        // notification is notified too.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((TrimListener) this.listeners.get(i)).onValueChanged();
        }
    }
}
