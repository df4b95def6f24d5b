/*
 * Converts dp values to pixels by multiplying by the context's display density, so 10 dp at
 * density 2.0 gives 20 px.
 */
package app.core

import android.content.Context

class DensityUtils {
    fun dp2Px(context: Context, dp: Int): Float {
        val displayMetrics = context.resources.displayMetrics
        return dp * displayMetrics.density
    }

    fun dp2Px(context: Context, dp: Float): Float {
        val displayMetrics = context.resources.displayMetrics
        return dp * displayMetrics.density
    }
}
