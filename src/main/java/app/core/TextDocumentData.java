/*
 * Mutable text-layer document model whose hashCode mixes only some of its fields.
 */
package app.core;

import android.graphics.PointF;

import com.airbnb.lottie.model.DocumentData.Justification;

public final class TextDocumentData {
    public String text;
    public float size;
    public Justification justification;
    public float lineHeight;
    public String fontName;
    public PointF boxSize;
    public boolean strokeOverFill;
    public PointF boxPosition;
    public int strokeWidth;
    public int strokeColor;
    public float tracking;
    public float baselineShift;
    public int fillColor;

    @Override
    public final int hashCode() {
        // text and justification must be non-null, because their hashCode and ordinal are called
        // directly.
        int result = this.text.hashCode() * 31;
        // The hash covers text, font name, size, justification, stroke width, line height and fill
        // color only; documents differing just in box, tracking, baseline shift, stroke color or
        // strokeOverFill share a hash.
        result = (int) (MathUtil.hashCombine(this.fontName, result, 31) + this.size) * 31;
        result = (this.justification.ordinal() + result) * 31 + this.strokeWidth;
        // Using the raw bit pattern means 0.0f and -0.0f line heights give different hashes.
        long lineHeightBits = Float.floatToRawIntBits(this.lineHeight);
        return (result * 31 + (int) (lineHeightBits ^ lineHeightBits >>> 32)) * 31 + this.fillColor;
    }

}
