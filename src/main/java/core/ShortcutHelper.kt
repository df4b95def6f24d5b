/*
 * Turns config beans into dynamic shortcuts and reports the result of setDynamicShortcuts to the
 * callback.
 */
package core

import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import com.garrilix.common.shortcut.ShortcutBean

/**
 * 按配置设置桌面动态快捷方式：点击后以 bean.action 打开当前页面
 */
object ShortcutHelper {
    @JvmStatic
    fun setShortcuts(activity: Activity, beans: List<ShortcutBean>, callback: ShortcutCallback) {
        // Without a ShortcutManager nothing is set and the callback is not called.
        val manager = activity.getSystemService(ShortcutManager::class.java) ?: return
        // Beans without id or title are dropped before the per-activity limit applies, so a limit
        // of 4 keeps the first four valid beans; a missing action becomes ACTION_VIEW.
        val infos = beans.filter { !it.id.isNullOrEmpty() && !it.title.isNullOrEmpty() }
            .take(manager.maxShortcutCountPerActivity)
            .map {
                ShortcutInfo.Builder(activity, it.id!!)
                    .setShortLabel(it.title!!)
                    .setIntent(Intent(activity, activity.javaClass).setAction(it.action ?: Intent.ACTION_VIEW))
                    .build()
            }
        callback.onResult(manager.setDynamicShortcuts(infos))
    }
}
