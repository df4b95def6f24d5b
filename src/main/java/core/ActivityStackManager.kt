/*
 * Singleton whose exitApp hands the call to AppExitManager; it holds no page list of its own.
 */
package core

import app.core.AppExitManager

/**
 * 页面栈：退出应用时结束全部页面并结束进程
 */
class ActivityStackManager private constructor() {

    fun exitApp() = AppExitManager.getInstance().exitApp()

    companion object {
        private val instance = ActivityStackManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
