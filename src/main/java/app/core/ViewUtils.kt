package app.core

import android.content.res.Resources
import android.graphics.PointF
import android.widget.AbsListView
import android.widget.ScrollView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.ScrollingView

import android.view.View
import android.view.ViewGroup

object ViewUtils {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmField
    val density = Resources.getSystem().displayMetrics.density

    /**
     * True when the point (x, y) in parent's coordinates lies on the visible child; offset then
     * gets what moves a point from parent's coordinates into the child's.
     */
    @JvmStatic
    fun isPointInView(parent: ViewGroup, child: View, x: Float, y: Float, offset: PointF?): Boolean {
        if (child.visibility != View.VISIBLE) return false
        val dx = (parent.scrollX - child.left).toFloat()
        val dy = (parent.scrollY - child.top).toFloat()
        val inside = x + dx >= 0 && y + dy >= 0 && x + dx < child.width && y + dy < child.height
        if (inside) offset?.set(dx, dy)
        return inside
    }

    @JvmStatic
    fun isScrollableView(view: View): Boolean = view is AbsListView || view is ScrollView ||
        view is ScrollingView || view is NestedScrollingChild
}
