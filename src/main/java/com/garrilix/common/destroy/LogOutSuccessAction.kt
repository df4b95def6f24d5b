/*
 * On confirmed account deletion, publishes the logout event, clears app data, sets the guide flag
 * and marks the config as not new. Exit comes last so these writes happen first.
 */
package com.garrilix.common.destroy

import app.core.AppConfigHolder
import app.core.AppExitManager
import app.core.KvStore
import com.garrilix.common.app.AppEvents

/**
 * 注销成功
 */
object LogOutSuccessAction : () -> Unit {

    override fun invoke() {
        AppEvents.getInstance().logoutEvent.value= true
        AppExitManager.getInstance().clearAppData()
        KvStore.putBoolean("KEY_SHOW_GUIDE", true)
        AppConfigHolder.config.setNewConfig(false)
        AppExitManager.getInstance().exitApp()
    }


}
