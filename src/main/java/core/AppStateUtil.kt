/*
 * Treats the app as foreground while AppExitManager counts at least one started page.
 */
package core

import android.content.Context
import app.core.AppExitManager

/**
 * 应用是否在前台：有已启动（可见）的页面
 */
object AppStateUtil {
    @JvmStatic
    fun isForeground(context: Context): Boolean = AppExitManager.getInstance().startedCount > 0
}
