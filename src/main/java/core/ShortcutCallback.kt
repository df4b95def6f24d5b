/*
 * Only a failed setDynamicShortcuts is logged, under the ShortcutCallback tag.
 */
package core

import android.app.Activity
import android.util.Log

/**
 * 桌面快捷方式设置结果
 */
class ShortcutCallback(val activity: Activity) {
    fun onResult(success: Boolean) {
        if (!success) Log.w("ShortcutCallback", "shortcuts not set")
    }
}
