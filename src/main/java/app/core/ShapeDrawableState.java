/*
 * Shape settings behind ShapeDrawable: each newDrawable call passes this same state object to a
 * new ShapeDrawable. updateOpaque derives the opaque flag from the fill, gradient, stroke and
 * shape fields; since these are plain public fields, it must be rerun after they change.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.hjq.shape.drawable.ShapeGradientOrientation;

public final class ShapeDrawableState extends Drawable.ConstantState {
    public int strokeWidth;
    public boolean useLevel;
    public int solidColor;
    public boolean useShape;
    public int gradientType;
    public int gradientStartColor;
    public int changingConfigs;
    public int gradientEndColor;
    public int[] stateColors;
    public float[] gradientPositions;
    public float dashGap;
    public boolean strokeEnabled;
    public float[] strokePositions;
    public float dashWidth;
    public int gradientMidColor;
    public Rect padding;
    public float shadowX;
    public float shadowY;
    public int strokeColor;
    public float gradientRadius;
    public int[] strokeColors;
    public int gradientCenterType;
    public float[] cornerRadii;
    public boolean solidEnabled;
    public ShapeGradientOrientation gradientOrientation;
    public float gradientCenterY;
    public int shadowColor;
    public int shadowSize;
    public float[] solidPositions;
    public int width;
    public int[] gradientColors;
    public float gradientCenterX;
    public float progress;
    public int hasDashOrGradient;
    public int[] shadowColors;
    public int height;
    public boolean opaque;

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        return new ShapeDrawable(this);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        return new ShapeDrawable(this);
    }

    /**
     * Checks the alpha byte: 0xFF112233 shifts to 0xFF and passes, while 0x80FFFFFF gives 0x80 and
     * fails; the mask drops the sign bits that an arithmetic shift copies in.
     */
    public static boolean isOpaque(int color) {
        return ((color >> 24) & 255) == 255;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        return this.changingConfigs;
    }

    public final void updateOpaque() {
        // Any of hasDashOrGradient nonzero, gradientCenterY above zero or corner radii set makes
        // the result false at once.
        if (this.hasDashOrGradient != 0) {
            this.opaque = false;
            return;
        }
        // A NaN gradientCenterY also passes this test, since the comparison is negated.
        if (!(this.gradientCenterY > 0.0f) && this.cornerRadii == null) {
            if (this.strokeWidth > 0 && !isOpaque(this.strokeColor)) {
                this.opaque = false;
                return;
            }
            // An enabled solid fill decides alone, so gradient and stroke colors are not checked
            // after it.
            if (this.solidEnabled) {
                this.opaque = isOpaque(this.solidColor);
                return;
            }
            // A null or empty array passes; one translucent entry is enough to make the shape
            // non-opaque.
            int[] gradientColors = this.gradientColors;
            if (gradientColors != null) {
                for (int color : gradientColors) {
                    if (!isOpaque(color)) {
                        this.opaque = false;
                        return;
                    }
                }
            }
            // Like the solid case, an enabled stroke settles the result by strokeColor alone.
            if (this.strokeEnabled) {
                this.opaque = isOpaque(this.strokeColor);
                return;
            }
            int[] strokeColors = this.strokeColors;
            if (strokeColors != null) {
                for (int color : strokeColors) {
                    if (!isOpaque(color)) {
                        this.opaque = false;
                        return;
                    }
                }
            }
            // Reached only when no check above found a translucent color.
            this.opaque = true;
            return;
        }
        this.opaque = false;
    }
}
