/*
 * Counts the seconds the app runs, reports the stored use time in batches, and shows
 * anti-addiction tip popups. A coroutine counts one tick per second; every 120 ticks it adds them
 * to a total kept under one key-value key. If the app is in the foreground, it then asks the
 * shared view model to report that total. Two LiveData observers, registered once at construction,
 * handle the results. Tip results take the reported seconds off the stored total and show a popup.
 * Report results either show a popup or call the enter-app listener saved by
 * checkShowNoAdultDialog.
 */
package com.gm.home.helper

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.gm.home.activity.HomeSplashActivity
import com.gm.home.dialog.PreventAddictionTipShower
import com.gm.home.viewmodel.PreventAddictionViewModel
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.RealNameAuthResultBean
import com.lxj.xpopup.core.BasePopupView
import app.core.AppConfigHolder
import app.core.AppExitManager
import core.DelayedTask
import app.core.ErrorLogger
import app.core.KvStore
import core.SingletonHolder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 防沉迷相关的业务逻辑
 * 包含：
 * 1、统计app使用时长，达到一定时间段，上传至后台，然后判断是否到达还有几分钟禁止使用的提醒时间点，如果有则需要弹窗提示
 * 2、检测返回的用户信息，判断是否到达禁止使用的时间点，如果有需要弹窗提示
 */
class PreventAddictionHelper {
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private var tipPopupView: BasePopupView? = null

    /**
     * Guards against a second counting loop. It is volatile because the loop reads it on a Default
     * thread while callers write it on theirs.
     */
    @Volatile
    private var reportingActive: Boolean = false

    private val mainHandler = Handler(Looper.getMainLooper())


    /**
     * Content of the tip last shown by checkReachPreventAddiction. A repeat of the same content
     * returns true without stacking another popup, and the popup's click clears it so the tip can
     * appear again.
     */
    private var lastTipContent: String = ""

    // 统计的app累计使用时长，每两分钟上传一次
    @Volatile
    private var appUseSeconds: Int = 0

    /**
     * The observers use observeForever, so they run for as long as this singleton lives, whichever
     * activity is in front.
     */
    init {
        // 监听到达还有几分钟不可使用的回调
        vm.tipLiveData.observeForever { bean ->
            if (bean == null) return@observeForever

            // 上报结果成功后，判断本地保存的使用时长是否需要相应减少
            val appUseSeconds = KvStore.getInt("KEY_APP_USE_DURATION_AT_PREVENT_ADDICTION", 0)
            // A null reportSuccessTime counts as 0. With 300 stored and 240 reported, 60 remain;
            // with 120 stored and 240 reported, the value is -120 and is stored as 0.
            val remainSeconds = appUseSeconds - (bean.reportSuccessTime ?: 0)
            KvStore.putInt(
                "KEY_APP_USE_DURATION_AT_PREVENT_ADDICTION",
                remainSeconds.takeIf { it > 0 } ?: 0
            )

            // 弹出对应的弹窗
            tipPopupView?.dismiss()
            bean.tip?.let { tip ->
                tipPopupView = PreventAddictionTipShower().show(
                    AppExitManager.getInstance().currentActivity(), 2, tip
                ) {
                    tipPopupView?.dismiss()
                    mainHandler.postDelayed(DelayedTask(1), 150L)
                }
            }
        }

        // 监听到达禁止使用时间点的回调
        vm.reportResultLiveData.observeForever { resultBean ->
            if (resultBean == null) return@observeForever

            tipPopupView?.dismiss()
            // A null tip means no restriction applies. The listener is the one saved by the latest
            // checkShowNoAdultDialog call; if none was saved, nothing happens.
            if (resultBean.tip != null) {
                tipPopupView = PreventAddictionTipShower().show(
                    AppExitManager.getInstance().currentActivity(), 2,
                    resultBean.tip
                ) {
                    tipPopupView?.dismiss()

                    mainHandler.postDelayed(DelayedTask(1), 150L)
                }
            } else {
                // 无提示，进入App
                enterAppListener?.invoke()
            }
        }
    }

    /**
     * 开始真正的上报app使用时长至后台
     */
    @Synchronized
    fun startRealReportAppTime() {
        // 防沉迷模块未启用 或者 已实名认证
        if (AppConfigHolder.config.is_show_prevent_addiction == 0
            || AppConfigHolder.config?.isIs_adult == true
        ) {
            // No counting when the feature is off or the user is marked adult.
            return
        }

        // Check-and-set under @Synchronized, so concurrent calls start at most one loop.
        if (reportingActive) return
        reportingActive = true

        scope.launch {
            try {
                while (reportingActive) {
                    // The counter increases off the main thread, but the 120-second check and the
                    // storage run on Main.
                    delay(1000L)
                    appUseSeconds++

                    withContext(Dispatchers.Main) {
                        // 隔两分钟上传一次
                        if (appUseSeconds >= 120) {
                            // The window's seconds join the stored use time not yet reported.
                            KvStore.putInt("KEY_APP_USE_DURATION_AT_PREVENT_ADDICTION",
                                KvStore.getInt("KEY_APP_USE_DURATION_AT_PREVENT_ADDICTION", 0) + appUseSeconds)
                            // Reset even if the report below is skipped; those seconds are already
                            // in the stored total.
                            appUseSeconds = 0

                            // 配置为空 或者 已实名认证
                            if (AppConfigHolder.config == null
                                || AppConfigHolder.config?.isIs_adult == true) {
                                return@withContext
                            }

                            synchronized(this@PreventAddictionHelper) {
                                val app = JlApp.instance
                                // In the background the report is skipped, and the stored total
                                // keeps growing until a foreground window comes.
                                if (!ErrorLogger.isAppForeground(app)) {
                                    return@synchronized
                                }

                                val appUseDuration = KvStore.getInt(
                                    "KEY_APP_USE_DURATION_AT_PREVENT_ADDICTION", 0
                                )
                                if (appUseDuration <= 0) {
                                    return@withContext
                                }

                                // Sends the whole stored total, not only this window. The total
                                // shrinks only when the tip result arrives in the observer.
                                vm.reportUseDuration(appUseDuration)
                            }
                        }
                    }
                }
            } catch (ce: CancellationException) {
                // Rethrown so the coroutine cancels normally. Other exceptions end the loop
                // silently, and the finally block clears the flag so a later call can restart it.
                throw ce
            } catch (e: Exception) {
            } finally {
                reportingActive = false
            }
        }
    }

    // 入口HomeSplashActivity的点击进入App的回调
    private var enterAppListener : (()->Unit)? = null

    /**
     * 判断是否满足不可进入app的时间段
     *
     * @return 是否满足，true：满足弹窗，false：不满足弹窗
     */
    @Synchronized
    fun checkReachPreventAddiction(needShowTipPopupView: Boolean?) : Boolean {
        if (AppConfigHolder.config == null || AppConfigHolder.config?.is_show_prevent_addiction == 0
            || AppConfigHolder.config?.isIs_adult == true
        ) {
            return false
        }

        // With the feature on but no tip in the config, the answer is still false.
        val tip = AppConfigHolder.config?.tip ?: return false

        if (needShowTipPopupView == true) {
            if (TextUtils.equals(tip.content, lastTipContent)) {
                return true
            }
            lastTipContent = tip.content ?: ""

            // 弹出对应的弹窗
            tipPopupView = PreventAddictionTipShower().show(
                AppExitManager.getInstance().currentActivity(), 2,
                AppConfigHolder.config?.tip
            ) {
                tipPopupView?.dismiss()
                lastTipContent = ""
                mainHandler.postDelayed(DelayedTask(1), 150L)
            }
        }

        // True whenever a tip exists, even when needShowTipPopupView is false or null, so the
        // caller learns the restriction applies without a popup.
        return true
    }

    /**
     * 判断是否需要弹窗提醒未实名认证
     *
     * @param activity HomeSplashActivity
     * @param userBean API返回的用户信息
     * @param enterAppListener 弹窗提示时点击屏幕进入App的回调监听
     */
    fun checkShowNoAdultDialog(activity: HomeSplashActivity, userBean: RealNameAuthResultBean?,
                               enterAppListener: (() -> Unit)
    ) : Boolean {
        val isAdult = userBean?.is_adult()
        // The fallback false never equals 1, so a missing config never shows the dialog.
        val isShowPreventAddiction = AppConfigHolder.config?.is_show_prevent_addiction ?: false
        // Saved before the check so that a later report result can invoke it.
        this.enterAppListener = enterAppListener
        if (isAdult == false && isShowPreventAddiction == 1 && userBean?.tip != null) {
            // 显示不符合防沉迷弹窗，引导登录认证
            tipPopupView = PreventAddictionTipShower().show(
                activity, 1, userBean.tip
            ) {
                // 可以点击进入App
                vm.showNoAdultTip()
            }
            // The popup's click asks the view model for the no-adult tip; its outcome comes back
            // through the observers set up in init.
            return true
        }

        return false
    }

    /**
     * Constructor reference for the singleton. The view model is created lazily on first use,
     * which is the init block, and is shared by the one instance.
     */
    companion object : SingletonHolder<PreventAddictionHelper>(::PreventAddictionHelper) {
        private val vm by lazy {
            PreventAddictionViewModel()
        }
    }
}
