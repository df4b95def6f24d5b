/*
 * Exposes methods to the game web page. Apart from getSensorStatus, each call is moved to the main
 * thread and dropped if no listener has been set. getSensorStatus answers directly from a volatile
 * field that native code updates. Close requests go to a separate listener, so a page can handle
 * closing without the game listener.
 */
package com.daltalin.gm

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import com.daltalin.gm.activity.WallpaperSettingEntryActivity

/**
 * 游戏网页的 JS 接口（对象名 android）。网页调用在 JS 线程到达，这里转到主线程交给 GameJsListener
 */
class GameJsInteraction(val activity: Activity) {

    /**
     * Both listeners are read when a call arrives; a call made before they are set is ignored, not
     * queued.
     */
    private var gameJsListener: GameJsListener? = null
    private var jsHbyListener: JsHbyListener? = null

    /**
     * Volatile because it is written by the app and read on the thread that runs the page's calls.
     */
    @Volatile
    private var sensorStatus = "0"

    fun setGameJsListener(listener: GameJsListener) {
        gameJsListener = listener
    }

    fun setJsHbyListener(listener: JsHbyListener) {
        jsHbyListener = listener
    }

    /** 摇一摇状态：0 未摇动，1 已摇动，2 设备无加速度传感器 */
    fun setSensorStatus(status: String) {
        sensorStatus = status
    }

    /**
     * The listener is taken when the call arrives, so a listener replaced before the runnable runs
     * still gets this call. runOnUiThread runs the action at once when already on the main thread.
     */
    private fun post(action: GameJsListener.() -> Unit) {
        val listener = gameJsListener ?: return
        activity.runOnUiThread { listener.action() }
    }

    /**
     * Answered on the calling thread, not posted, because the page needs the value returned at
     * once.
     */
    @JavascriptInterface
    fun getSensorStatus(): String = sensorStatus

    @JavascriptInterface
    fun closePage() {
        val listener = jsHbyListener ?: return
        activity.runOnUiThread { listener.onClose() }
    }

    @JavascriptInterface
    fun loginWx() = post { loginWx() }

    @JavascriptInterface
    fun startWallpaperSettingActivity() = post { startWallpaperSettingActivity(Intent(activity, WallpaperSettingEntryActivity::class.java)) }

    @JavascriptInterface
    fun startWithdraw(result: String?, content: String?) = post { startWithdraw(result, content) }

    @JavascriptInterface
    fun showDoubleRewardVideo(adScene: String?, endingAd: String?, doubleButtonAd: String?) =
        post { showDoubleRewardVideo(adScene, endingAd, doubleButtonAd) }

    @JavascriptInterface
    fun preloadRewardVideo() = post { preloadRewardVideo() }

    @JavascriptInterface
    fun showInterFullAd(adScene: String?, ad: String?) = post { showInterFullAd(adScene, ad) }

    @JavascriptInterface
    fun gameInitSuccess() = post { gameInitSuccess() }

    @JavascriptInterface
    fun checkRisk() = post { checkRisk() }

    @JavascriptInterface
    fun addCalendarRemind() = post { addCalendarRemind() }

    @JavascriptInterface
    fun deleteCalendarRemind() = post { deleteCalendarRemind() }

    @JavascriptInterface
    fun resetSensor() = post { resetSensor() }

    @JavascriptInterface
    fun reloadGameWhenWebglLoss() = post { reloadGameWhenWebglLoss() }

    @JavascriptInterface
    fun showRewardVideo(adScene: String?, endingAd: String?, doubleButtonAd: String?, webRtask: String?, doubleAd: String?) =
        post { showRewardVideo(adScene, endingAd, doubleButtonAd, webRtask, doubleAd) }

    @JavascriptInterface
    fun showRewardSkip5Video(adScene: String?, videoText: String?, extra: String?) =
        post { showRewardSkip5Video(adScene, videoText, extra) }

    @JavascriptInterface
    fun showSmallFeedAd() = post { showSmallFeedAd() }

    @JavascriptInterface
    fun submitRealNameInfoSuccess() = post { submitRealNameInfoSuccess() }

    /**
     * Every method here runs on the main thread. The page's string arguments arrive unchanged and
     * may be null.
     */
    interface GameJsListener {
        fun loginWx()
        fun startWallpaperSettingActivity(intent: Intent)
        fun startWithdraw(result: String?, content: String?)
        fun showDoubleRewardVideo(adScene: String?, endingAd: String?, doubleButtonAd: String?)
        fun preloadRewardVideo()
        fun showInterFullAd(adScene: String?, ad: String?)
        fun gameInitSuccess()
        fun checkRisk()
        fun addCalendarRemind()
        fun deleteCalendarRemind()
        fun resetSensor()
        fun reloadGameWhenWebglLoss()
        fun showRewardVideo(adScene: String?, endingAd: String?, doubleButtonAd: String?, webRtask: String?, doubleAd: String?)
        fun showRewardSkip5Video(adScene: String?, videoText: String?, extra: String?)
        fun showSmallFeedAd()
        fun submitRealNameInfoSuccess()
    }

    /** 网页请求关闭页面 */
    interface JsHbyListener {
        fun onClose()
    }
}
