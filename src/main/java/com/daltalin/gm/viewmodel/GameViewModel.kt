/*
 * Holds the LiveData the game page observes, along with the references that bridge, ad and
 * download callbacks use. Several properties are second names for the same objects, so a value set
 * through either name reaches the same observers. Withdraw results come from the base view model
 * through mediators. showRewardAd needs activity to be set first and otherwise does nothing.
 */
package com.daltalin.gm.viewmodel

import android.app.Activity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.core.AdScene
import app.core.DownloadCallback
import app.core.GameAdListener
import app.core.GameWebActivityRef
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.daltalin.gm.GameJsInteraction
import com.daltalin.gm.activity.GMWebActivity
import com.garrilix.common.app.AppEvents
import com.garrilix.common.ad.WarmupController
import core.ConfigCallback
import java.io.File

/**
 * 游戏页 ViewModel：网页桥接、广告、离线资源与提现流程的状态
 */
class GameViewModel : WithdrawBaseViewModel() {

    val logTag = "GameViewModel"

    val dataReceived = MutableLiveData<List<Any?>>()
    val requestError = MutableLiveData<List<Any?>>()
    val doubleResult = MutableLiveData<List<Any?>>()
    val sdkEvent = MutableLiveData<Any?>()
    val shareEvent = MutableLiveData<String>()
    val interFullEvent = MutableLiveData<String>()
    val permissionDeny = MutableLiveData<Boolean>()
    val configLoaded = MutableLiveData<Boolean>()
    val gameResReady = MutableLiveData<Boolean>()
    val gameResFailed = MutableLiveData<Boolean>()
    val sensorSwitch = MutableLiveData<Boolean>()
    val addCalendar = MutableLiveData<Boolean>()
    val deleteCalendar = MutableLiveData<Boolean>()
    val reloadGameUrl = MutableLiveData<Boolean>()
    val tabChange = MutableLiveData<String>()
    val withdrawResult = MutableLiveData<Boolean>()
    val shareResult = MutableLiveData<Boolean>()
    val showFeedAd = MutableLiveData<Boolean>()
    // 游戏初始化完成（网页 gameInitSuccess）即开始播放背景音乐，游戏页观察的是 playMusicEvent
    val gameInitLiveData = AppEvents.getInstance().playMusicEvent

    // 提现流程的结果转给游戏页：成功、中断、需要实名
    val withdrawSuccess = withdrawSuccessLiveData
    /**
     * Mirrors withdrawFailLiveData as a strict boolean: null or false become false, and only true
     * gives true.
     */
    val withdrawInterrupt = MediatorLiveData<Boolean>().apply { addSource(withdrawFailLiveData) { value = it == true } }
    /**
     * Applies the same mapping to the real-name check.
     */
    val withdrawRealName = MediatorLiveData<Boolean>().apply { addSource(verifyUserInfoLiveData) { value = it == true } }

    // 网页桥接与广告回调使用的名字，与游戏页观察的是同一份数据
    val calendarRemindLiveData = addCalendar
    val deleteCalendarRemindLiveData = deleteCalendar
    val resetSensorLiveData = sensorSwitch
    val smallFeedLiveData = showFeedAd
    val adResult = interFullEvent
    val adNotice = shareEvent

    var configReady = false
    var gameCacheDir: File? = null

    // 资源包解压目录即本次下载的缓存目录
    val gameDir: File?
        get() = gameCacheDir

    /**
     * Set by the game page. Without it, showRewardAd returns early and reloadCallback is null.
     */
    var activity: Activity? = null
    var jsInteraction: GameJsInteraction? = null
    var configCallback: ConfigCallback? = null

    // 网页请求重新加载游戏时用到的游戏页
    val reloadCallback: Any?
        get() = (activity as? GMWebActivity)?.let { GameWebActivityRef(it) }

    /**
     * Created once, together with the view model, and bound to it.
     */
    val zipDownloadListener: DownloadCallback = GameZipDownloadListener(this)

    /**
     * 激励视频：结果以 onAdXxx-场景-… 交给游戏页（shareEvent）
     */
    fun showRewardAd(adScene: String, endingAd: String?, doubleButtonAd: String?, doubleAd: String? = null) {
        // Without an activity no ad is shown.
        val act = activity ?: return
        // A null endingAd becomes an empty scene. Results come back through a GameAdListener bound
        // to this view model and adScene.
        WarmupController.showMode4Ad(act, AdScene(endingAd ?: "", doubleButtonAd, 30), GameAdListener(this, adScene, 1))
    }
}
