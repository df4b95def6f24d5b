/*
 * Clips the drawn image to an oval inscribed in the view's bounds on every draw.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 圆形裁剪的 ImageView（头像）
 */
class RoundedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        path.reset()
        // Rebuilt each draw from the current size: a 48x48 view gets a circle, a 96x48 view an
        // ellipse.
        path.addOval(RectF(0f, 0f, width.toFloat(), height.toFloat()), Path.Direction.CW)
        // save and restore confine the clip to the image, so later drawing is unclipped.
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }
}
