/*
 * Makes two spans act as one replacement span over the same text range, measuring with the
 * gradient span and drawing with both at the same position and paint.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Draws the stroke span's outline, then the gradient span's text on top of it.
 */
public class CompositeSpan extends ReplacementSpan {
    public final StrokeSpan strokeSpan;
    public final GradientSpan gradientSpan;

    public CompositeSpan(StrokeSpan strokeSpan, GradientSpan gradientSpan) {
        this.strokeSpan = strokeSpan;
        this.gradientSpan = gradientSpan;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width and font metrics come only from the gradient span.
        return gradientSpan.getSize(paint, text, start, end, fm);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The order matters: swapping these calls would paint the outline over the gradient fill.
        strokeSpan.drawOutline(canvas, text, start, end, x, y, paint);
        gradientSpan.draw(canvas, text, start, end, x, top, y, bottom, paint);
    }
}
