/*
 * Routes each call from the game page's JS bridge to the matching GameViewModel action. Several
 * calls only set a LiveData flag to true for an observer to act on, while login and withdraw run
 * as coroutines in the view model's scope. Ad calls replace a null scene or ad id with an empty
 * string before passing it to the ad controller. The WebGL-loss call reloads the game page and
 * also sends an error report.
 */
package com.daltalin.gm.viewmodel

import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.viewModelScope
import app.core.AppConfigHolder
import app.core.BbzRequestHolder
import app.core.CoroutineLauncher
import app.core.DispatcherProvider
import app.core.GameAdListener
import app.core.GameErrorReportCallback
import app.core.GameWebActivityRef
import app.core.AdScene
import app.core.WebHeaders
import com.garrilix.common.ad.WarmupController
import com.daltalin.gm.GameJsInteraction
import com.daltalin.gm.request.GameBBZRequest

/**
 * Maps calls from the game page's JS bridge onto GameViewModel; the game page hands in the launcher
 * that opens the wallpaper screen (with a null launcher, wallpaper requests are dropped).
 */
class GameJsBridgeListener(
    val viewModel: GameViewModel,
    val launcher: ActivityResultLauncher<Intent>?,
) : GameJsInteraction.GameJsListener {

    override fun loginWx() {
        // The login block comes from handleLoginWx and is launched in viewModelScope, so it is
        // cancelled when the view model is cleared.
        CoroutineLauncher.launch(viewModel.viewModelScope, handleLoginWx(viewModel))
    }

    override fun startWallpaperSettingActivity(intent: Intent) {
        launcher?.launch(intent)
    }

    override fun startWithdraw(result: String?, content: String?) {
        // A null or empty content ends the call before any coroutine starts, whatever result
        // holds.
        if (TextUtils.isEmpty(content)) return
        CoroutineLauncher.launch(
            viewModel.viewModelScope,
            DispatcherProvider.io,
            startWithdrawBlock(content, viewModel, result)
        )
    }

    override fun showDoubleRewardVideo(adScene: String?, endingAd: String?, doubleButtonAd: String?) {
        viewModel.showRewardAd(adScene ?: "", endingAd, doubleButtonAd)
    }

    /**
     * Left as a no-op, so a preload request from the page has no effect.
     */
    override fun preloadRewardVideo() {}

    override fun showInterFullAd(adScene: String?, ad: String?) {
        val scene = adScene ?: ""
        val adId = ad ?: ""
        // If the activity reference is null or has been cleared, no interstitial is shown and the
        // listener is never created.
        val act = viewModel.activityRef?.get() ?: return
        val trackInfo = AdScene(adId, null, 30)
        // The last argument is 0 on this interstitial path and 1 on the five-second reward path
        // below.
        val callback = GameAdListener(viewModel, scene, 0)
        WarmupController.showCqpInterstitialAd(act, trackInfo, callback)
    }

    override fun gameInitSuccess() {
        // setValue is LiveData's main-thread setter, so this call and the other flag setters below
        // must be invoked on the main thread.
        viewModel.gameInitLiveData.setValue(true)
    }

    override fun checkRisk() {
        // A new YiDunViewModel is created on every call and runs the GAME check with an empty
        // scene.
        YiDunViewModel().runCheck(YiDunBusinessType.GAME, "", 0, null)
    }

    override fun addCalendarRemind() {
        viewModel.calendarRemindLiveData.setValue(true)
    }

    override fun deleteCalendarRemind() {
        viewModel.deleteCalendarRemindLiveData.setValue(true)
    }

    override fun resetSensor() {
        viewModel.resetSensorLiveData.setValue(true)
    }

    override fun reloadGameWhenWebglLoss() {
        // The cast below throws if reloadCallback is not a GameWebActivityRef. The page URL is
        // first reset from the config and then loaded with the shared web headers.
        if (viewModel.reloadCallback != null) {
            val callback = viewModel.reloadCallback
            if (callback != null) {
                val gameActivityRef = callback as GameWebActivityRef
                gameActivityRef.activity.gameWebUrl = AppConfigHolder.config.game_web_url
                val activity = gameActivityRef.activity
                val url = activity.gameWebUrl
                if (url != null) {
                    val view = activity.mDatabind.webView
                    view.loadUrl(url, WebHeaders.headers())
                }
            }
        }
        // The two holders are created on first use, so the error report below is still sent when
        // no earlier request has set them up.
        if (BbzRequestHolder.gameRequest == null) {
            BbzRequestHolder.gameRequest = GameBBZRequest()
        }
        if (BbzRequestHolder.instance == null) {
            BbzRequestHolder.instance = BbzRequestHolder()
        }
        val requester = BbzRequestHolder.gameRequest
        requester?.requestGameErrorReport(GameErrorReportCallback())
    }

    override fun showRewardVideo(adScene: String?, endingAd: String?, doubleButtonAd: String?, webRtask: String?, doubleAd: String?) {
        // webRtask is not passed on, and doubleAd is passed as an extra argument beyond what the
        // double-reward call sends.
        viewModel.showRewardAd(adScene ?: "", endingAd, doubleButtonAd, doubleAd)
    }

    override fun showRewardSkip5Video(adScene: String?, videoText: String?, extra: String?) {
        val scene = adScene ?: ""
        // The !! throws if the activity is null, whereas showInterFullAd returns quietly when it
        // has none.
        val act = viewModel.activity!!
        // videoText is used as the ad id here, and extra is not used.
        val trackInfo = AdScene(videoText ?: "", null, 30)
        val callback = GameAdListener(viewModel, scene, 1)
        WarmupController.showFiveSecRewardAd(act, trackInfo, callback)
    }

    override fun showSmallFeedAd() {
        viewModel.smallFeedLiveData.setValue(true)
    }

    override fun submitRealNameInfoSuccess() {
        // The safe call skips the reset when there is no withdraw info, and the null info is then
        // passed on unchanged. pendingTag is cleared before the withdraw flow restarts.
        viewModel.withdrawInfo?.verify_user_info = 0
        val info = viewModel.withdrawInfo
        viewModel.pendingTag = ""
        viewModel.startWithdrawFlowDirect(info, 0)
    }
}
