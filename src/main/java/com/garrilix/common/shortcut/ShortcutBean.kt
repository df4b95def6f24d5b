/*
 * Mutable holder with no logic; each field stays null until assigned.
 */
package com.garrilix.common.shortcut

/**
 * 配置下发的桌面快捷方式：id、标题与点击后打开页面的 action
 */
class ShortcutBean {
    var id: String? = null
    var title: String? = null
    var action: String? = null
}
