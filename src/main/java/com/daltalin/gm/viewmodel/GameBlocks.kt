/*
 * Builds suspend blocks for the game page's coroutine scope; each block turns a page or download
 * event into a value on a GameViewModel LiveData. Nothing runs until a returned block is launched,
 * so BooleanRef results are read at that moment, not when the block is built. Only
 * startWithdrawBlock switches to the main thread itself.
 */
package com.daltalin.gm.viewmodel

import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.common.utils.GsonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/** 网页请求微信登录 */
fun handleLoginWx(vm: GameViewModel): suspend CoroutineScope.() -> Unit = {
    vm.launchWeChatLogin()
}

/** 网页发起提现：content 为提现信息 JSON，解析后在主线程开始提现（result 为网页的回调名，不使用） */
fun startWithdrawBlock(content: String?, vm: GameViewModel, result: String?): suspend CoroutineScope.() -> Unit = {
    val info = GsonUtil.jsonToBean(content, WithdrawInfoBean::class.java)
    withContext(Dispatchers.Main) {
        // JSON that fails to parse ends the flow as interrupted.
        if (info != null) vm.startWithdrawFlow(info, 0) else vm.withdrawInterrupt.value = true
    }
}

/** 资源包下载失败：重新加载配置的游戏地址 */
fun reloadGameUrl(vm: GameViewModel): suspend CoroutineScope.() -> Unit = {
    vm.gameResFailed.value = true
}

/** 7z 包不解压，按失败处理 */
fun listenerDoneSevenZip(success: Ref.BooleanRef, vm: GameViewModel): suspend CoroutineScope.() -> Unit = {
    if (success.element) vm.gameResReady.value = true else vm.gameResFailed.value = true
}

/** zip 包解压完成 */
fun listenerDoneZip(success: Ref.BooleanRef, vm: GameViewModel): suspend CoroutineScope.() -> Unit = {
    if (success.element) vm.gameResReady.value = true else vm.gameResFailed.value = true
}

/** 定时展示小信息流广告 */
fun smallFeedTimerRun(vm: GameViewModel): suspend CoroutineScope.() -> Unit = {
    vm.showFeedAd.value = true
}
