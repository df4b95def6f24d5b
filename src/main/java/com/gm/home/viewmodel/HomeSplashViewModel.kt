package com.gm.home.viewmodel

import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.AdCallback
import app.core.AdScene
import app.core.AppConfigHolder
import app.core.AppExitManager
import app.core.DeviceInfo
import app.core.DispatchRunnable
import app.core.HomeSplashRunnable
import app.core.SdkInitializer
import app.core.SplashAuthCallback
import com.garrilix.common.ad.WarmupController
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.AppConfigBean
import com.gm.home.activity.HomeSplashActivity
import com.jinglingmobsec.sdk.http.QdResponse
import core.AppConfigManager
import com.jinglingmobsec.sdk.http.RetrofitApiManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.ref.WeakReference

/**
 * The splash's state: it logs in and loads the config, then runs the real-name check and the
 * progress ticks (DispatchRunnable type 8) that end at 100.
 */
class HomeSplashViewModel : ViewModel() {
    val progressLiveData = MutableLiveData<Float?>()
    val loadEvent = MutableLiveData<Boolean>()
    val realNameDialogEvent = MutableLiveData<Boolean>()
    val hideProgressEvent = MutableLiveData<Boolean>()
    val goNextEvent = MutableLiveData<Boolean>()
    val ageWarnEvent = MutableLiveData<Boolean>()
    val finishEvent = MutableLiveData<Boolean>()
    @JvmField
    val successResult = MutableLiveData<Boolean>()
    @JvmField
    val exitResult = MutableLiveData<Boolean>()

    @JvmField
    val handler = Handler(Looper.getMainLooper())
    var progress = 0f
    var delayMillis = 200L
    var launchAction = ""
    var activityRef: WeakReference<HomeSplashActivity>? = null
    var splashContainerRef: WeakReference<FrameLayout>? = null
    @JvmField
    var loginKey = ""
    @JvmField
    var retryCount = 0
    @JvmField
    var accountCancelled = false
    var isDataLoaded = false
    var isRealNameChecked = false
    /** Navigation waits until the real-name and anti-addiction checks let the user in. */
    var isWaitingRealName = true
    private var ticking = false

    init {
        loadData()
    }

    /** Logs in with this device; the answer carries the user and the app config. */
    fun loadData() {
        val params = mapOf(
            "device_id" to DeviceInfo.androidId,
            "channel" to JlApp.instance.channelId,
            "uid" to AppExitManager.getInstance().getUid(),
        )
        loginKey = params.toString()
        val callback = SplashAuthCallback(this)
        RetrofitApiManager.getInstance().getApiService(HomeApi::class.java).login(params)
            .enqueue(object : Callback<QdResponse<AppConfigBean>> {
                override fun onResponse(call: Call<QdResponse<AppConfigBean>>, response: Response<QdResponse<AppConfigBean>>) {
                    val body = response.body()
                    val config = body?.data
                    if (body == null || !body.isSuccess || config == null) {
                        callback.onFail(body?.status ?: response.code(), body?.msg ?: response.message())
                        return
                    }
                    config.userData?.uid?.let { AppExitManager.getInstance().setUid(it) }
                    AppConfigManager.onConfigLoaded(config)
                    isDataLoaded = true
                    callback.onSuccess(body.status, body.msg)
                    loadEvent.value = true
                    // Run at once, not posted on handler: a hideProgress (the splash ad's end) between
                    // the post and its run would drop the real-name step.
                    activityRef?.get()?.let { HomeSplashRunnable(it, 1).run() }
                }

                override fun onFailure(call: Call<QdResponse<AppConfigBean>>, t: Throwable) {
                    callback.onFail(-1, t.message)
                }
            })
    }

    /** Tries the login again a second later. */
    fun retry() {
        handler.postDelayed({ loadData() }, 1000L)
    }

    fun scheduleNext() {
        handler.postDelayed(DispatchRunnable(this, 8), delayMillis)
    }

    fun checkRealName() {
        isRealNameChecked = true
    }

    /** Lets the user in: the progress ticks start, once. */
    fun resumeFlow() {
        isRealNameChecked = true
        isWaitingRealName = false
        if (!ticking) {
            ticking = true
            scheduleNext()
        }
    }

    fun refreshUi() {
        resumeFlow()
    }

    /**
     * Shows the splash ad in the splash's container. While it runs, navigation waits
     * (isSplashAllowed); its end, shown or failed, lets the splash go on.
     */
    fun loadSplashAd() {
        JlApp.instance.hasShownSplash = true
        val activity = activityRef?.get() ?: return
        SdkInitializer.restore()
        JlApp.instance.isSplashAllowed = true
        JlApp.instance.isAdLoaded = false
        WarmupController.showSplashAd(activity, AdScene("开屏", splashContainerRef?.get(), 1), object : AdCallback {
            override fun onSuccess(ecpm: String?, showId: String?) = splashAdEnded()

            override fun onFailure(code: String?, message: String?, showId: String?) = splashAdEnded()
        })
    }

    private fun splashAdEnded() {
        JlApp.instance.isAdLoaded = true
        goNextEvent.postValue(true)
    }

    fun clear() {
        handler.removeCallbacksAndMessages(null)
        activityRef = null
        splashContainerRef = null
    }
}
