/*
 * Draws a progress bar in two passes: the full rounded track, then a rounded fill from the left
 * edge whose width is scaled by progress over max. Setting either property triggers a redraw.
 */
package com.gm.home.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The splash's loading bar: a rounded track filled up to progress out of max.
 */
class LoadingProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#33000000") }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFB300") }
    private val rect = RectF()

    var max = 100f
        set(value) {
            field = value
            invalidate()
        }

    var progress = 0f
        set(value) {
            // The value is clamped against the max in force at that moment. For example, with max
            // 100, setting 150 stores 100.
            field = value.coerceIn(0f, max)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // A radius of half the height turns both ends of the track and of the fill into
        // semicircles.
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // For example, width 300, progress 40 and max 100 give right = 120. A max of 0 or less
        // draws an empty fill instead of dividing by zero.
        rect.right = if (max > 0f) width * progress / max else 0f
        canvas.drawRoundRect(rect, radius, radius, barPaint)
    }
}
