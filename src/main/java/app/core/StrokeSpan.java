package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Draws its text outlined with color at width px, then filled with the text's own paint on top.
 */
public class StrokeSpan extends ReplacementSpan {
    public int color;
    public int width;

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) paint.getFontMetricsInt(fm);
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        drawOutline(canvas, text, start, end, x, y, paint);
        canvas.drawText(text, start, end, x, y, paint);
    }

    /** Draws only the outline; the paint is left as it was. */
    public final void drawOutline(Canvas canvas, CharSequence text, int start, int end, float x, int y, Paint paint) {
        Paint.Style style = paint.getStyle();
        int textColor = paint.getColor();
        float strokeWidth = paint.getStrokeWidth();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        canvas.drawText(text, start, end, x, y, paint);
        paint.setStyle(style);
        paint.setColor(textColor);
        paint.setStrokeWidth(strokeWidth);
    }
}
