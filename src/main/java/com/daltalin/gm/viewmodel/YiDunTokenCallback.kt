/*
 * Receives the anti-cheat SDK's token result and either forwards a valid token to the view model,
 * chosen by business type, or ends the check through finishWithCode with a failure code. The
 * consumed flag lets only one result through per check.
 */
package com.daltalin.gm.viewmodel

import com.netease.htprotect.callback.GetTokenCallback
import com.netease.htprotect.result.AntiCheatResult
import java.util.concurrent.atomic.AtomicBoolean

class YiDunTokenCallback(
    val consumed: AtomicBoolean,
    val businessType: YiDunBusinessType,
    val model: YiDunViewModel,
    val scene: String,
    val terminal: AtomicBoolean,
    val timeoutMs: Long,
    val errorCode: Int,
    val callback: (Boolean) -> Unit,
) : GetTokenCallback {
    override fun onResult(antiCheatResult: AntiCheatResult?) {
        // compareAndSet lets only the first result through, and any later or repeated delivery
        // returns at once.
        if (!consumed.compareAndSet(false, true)) return
        try {
            if (antiCheatResult == null) {
                // A null result is reported as -2.
                YiDunViewModel.finishWithCode(terminal, timeoutMs, errorCode, callback, false, -2, 1L)
                return
            }
            val code = antiCheatResult.code
            val token = antiCheatResult.token
            if (code != 200 || token.isNullOrBlank()) {
                // A non-200 code is reported as itself, so 401 stays 401. A 200 response with a
                // blank token is reported as -6.
                YiDunViewModel.finishWithCode(terminal, timeoutMs, errorCode, callback, false, if (code == 200) -6 else code, 1L)
                return
            }
            // OAID uses sendOaidToken, and GAME sends the token with scene in place of the event
            // name. Every other type goes to sendToken with its eventName.
            if (businessType == YiDunBusinessType.OAID) {
                model.sendOaidToken(token, businessType.eventName, oaidTokenResult(terminal, timeoutMs, errorCode, callback))
                return
            }
            if (businessType == YiDunBusinessType.GAME) {
                model.sendToken(token, scene, gameTokenResult(terminal, timeoutMs, errorCode, callback))
                return
            }
            model.sendToken(token, businessType.eventName, eventTokenResult(terminal, timeoutMs, errorCode, callback))
        } catch (e: RuntimeException) {
            YiDunViewModel.finishWithCode(terminal, timeoutMs, errorCode, callback, false, -3, 1L)
        } catch (e: LinkageError) {
            YiDunViewModel.finishWithCode(terminal, timeoutMs, errorCode, callback, false, -4, 1L)
        }
    }
}
