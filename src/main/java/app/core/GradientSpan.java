package app.core;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

/**
 * Draws its text with a horizontal linear gradient of colors (at positions, or evenly spaced when
 * null) across the text's width.
 */
public class GradientSpan extends ReplacementSpan {
    public int[] colors;
    public float[] positions;
    /** Set by TextViewStyler from the shape's shadow colour; not drawn. */
    public int shadowColor;

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) paint.getFontMetricsInt(fm);
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text, start, end);
        Shader shader = paint.getShader();
        paint.setShader(new LinearGradient(x, 0, x + width, 0, colors, positions, Shader.TileMode.CLAMP));
        canvas.drawText(text, start, end, x, y, paint);
        paint.setShader(shader);
    }
}
