/*
 * Builds a fresh map on each call, so a changed uid or channel shows up on the next load.
 */
package core

import app.core.AppExitManager
import com.garrilix.common.app.JlApp

/**
 * 加载游戏页时带的请求头：用户 uid 与渠道
 */
object RequestHeaders {
    @JvmStatic
    fun getHeaders(): Map<String, String> = mapOf(
        "uid" to AppExitManager.getInstance().getUid(),
        "channel" to JlApp.instance.channelId,
    )
}
