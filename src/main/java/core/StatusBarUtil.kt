/*
 * Lets content draw under the status bar, makes the bar transparent, and reads its height.
 */
package core

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

/**
 * 状态栏：沉浸式布局、透明状态栏与状态栏高度
 */
object StatusBarUtil {
    @JvmStatic
    fun immersive(activity: Activity) {
        // Assigns these flags in place of any system UI flags set before, rather than adding to
        // them.
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    @JvmStatic
    fun transparentStatusBar(activity: Activity) {
        immersive(activity)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // Looks up the framework's status_bar_height dimen; 0 when the resource is not found.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
