/*
 * Asks RequestHeaders on each call, so the game page sends the same headers.
 */
package app.core

import core.RequestHeaders

/**
 * 加载游戏页的请求头（同 RequestHeaders）
 */
object WebHeaders {
    @JvmStatic
    fun headers(): Map<String, String> = RequestHeaders.getHeaders()
}
