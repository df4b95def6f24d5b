/*
 * Sets the text paint to fill and stroke once at construction, so every glyph draws thicker.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 加粗描边的文字（填充并描边）
 */
class StrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        paint.style = Paint.Style.FILL_AND_STROKE
        // The stroke is in pixels and centred on the outline, so each glyph edge grows about 1 px
        // outward.
        paint.strokeWidth = 2f
    }
}
