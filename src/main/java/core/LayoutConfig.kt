/*
 * Forwards to LayoutTypeManager, which holds the main page's layout type.
 */
package core

import app.core.LayoutTypeManager

/**
 * 主页面布局类型（1 工具布局，其他为游戏布局）
 */
object LayoutConfig {
    @JvmStatic
    fun getLayoutType(): Int = LayoutTypeManager.getLayoutType()
}
