/*
 * Converts a design size in dp to pixels with the view's density and truncates the result, so 100
 * dp at density 2.75 gives 275 px.
 */
package app.core

import android.view.View

/**
 * 按设计稿尺寸（dp）设置 View 的宽高
 */
object ViewSizeUtil {
    @JvmStatic
    fun adaptSize(view: View, widthDp: Int, heightDp: Int) {
        val density = view.resources.displayMetrics.density
        // A view that has no layout params yet is left unchanged.
        val params = view.layoutParams ?: return
        params.width = (widthDp * density).toInt()
        params.height = (heightDp * density).toInt()
        view.layoutParams = params
    }
}
