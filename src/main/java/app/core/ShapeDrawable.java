/*
 * Each draw builds a new Path from the current bounds, then fills and strokes that same path with
 * two separate Paint objects. Each paint's alpha is scaled by the drawable's own alpha. The state
 * object is also returned as the ConstantState, so drawables built from it share its values.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws a ShapeDrawableState: the bounds, rounded by cornerRadii when set, filled with solidColor
 * when solidEnabled and outlined with strokeColor when strokeWidth is positive.
 */
public class ShapeDrawable extends Drawable {
    public final ShapeDrawableState state;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is the drawable-level alpha (0-255), applied on top of each color's own alpha.
     */
    private int alpha = 255;

    public ShapeDrawable(ShapeDrawableState state) {
        this.state = state;
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        Path path = new Path();
        // The path follows getBounds, so a change of bounds takes effect on the next draw.
        RectF rect = new RectF(getBounds());
        if (state.cornerRadii != null) {
            path.addRoundRect(rect, state.cornerRadii, Path.Direction.CW);
        } else {
            path.addRect(rect, Path.Direction.CW);
        }
        if (state.solidEnabled) {
            fillPaint.setColor(state.solidColor);
            // Scales the color's alpha by the drawable's alpha. For example, a color alpha of 128
            // at drawable alpha 128 gives 128*128/255 = 64.
            fillPaint.setAlpha(Color.alpha(state.solidColor) * alpha / 255);
            canvas.drawPath(path, fillPaint);
        }
        // A stroke is centered on the path edge, so half of its width falls outside the bounds.
        if (state.strokeWidth > 0) {
            strokePaint.setColor(state.strokeColor);
            strokePaint.setAlpha(Color.alpha(state.strokeColor) * alpha / 255);
            strokePaint.setStrokeWidth(state.strokeWidth);
            canvas.drawPath(path, strokePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reports OPAQUE only when the state says so and no extra alpha is set. Alpha 254 already
        // gives TRANSLUCENT.
        return state.opaque && alpha == 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // Returning -1 means there is no intrinsic size, so the view's own size decides.
        return state.width > 0 ? state.width : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return state.height > 0 ? state.height : -1;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
