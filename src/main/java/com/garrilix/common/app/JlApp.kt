package com.garrilix.common.app

import android.app.Application
import app.core.AppExitManager
import app.core.AppLifecycleTracker
import app.core.ConfigHolder
import app.core.DeviceInfo
import app.core.EncryptBean
import app.core.GlobalConfig
import app.core.KvStore
import com.garrilix.common.R
import com.tencent.mmkv.MMKV

/**
 * The Application. It sets up the key-value store and the activity tracking at start; the work
 * that needs the user's consent waits for initAfterAgreement.
 */
class JlApp : Application() {
    /** The store channel this build was published on. */
    var channelId: String = ""
    /** "0" while the agreement dialog is open, "1" once the privacy policy was opened. */
    var agreementStatus: String = ""
    /** Whether the config allows a splash ad, and whether one has loaded. */
    var isSplashAllowed = false
    var isAdLoaded = false
    var hasShownSplash = false
    var realNameAuthPending = false
    var hasInitialized = false
    /** Ready once the work after the user's consent has run. */
    val isReady get() = hasInitialized
    /** Set while a withdraw waits on an outside step (WeChat, Alipay, captcha). */
    var isInWithdraw = false
    var isWithdrawWebShowing = false
    var gameExited = false
    /** The signed-in user's token, "" while signed out. */
    val token: String
        get() = KvStore.getString(AppExitManager.KEY_TOKEN, "")

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        channelId = getString(R.string.channel_id)
        // The network layer's settings: CryptoInterceptor encrypts with them.
        val network = ConfigHolder.settings.network
        GlobalConfig.mAppId = network.appId
        GlobalConfig.mChannel = channelId
        network.encryptKeys.forEach { (type, key) -> GlobalConfig.encryptBeans[type] = EncryptBean(type, key) }
        registerActivityLifecycleCallbacks(AppExitManager.getInstance())
        registerActivityLifecycleCallbacks(AppLifecycleTracker())
        // A user who agreed on an earlier launch is not asked again; the device details are read as at the agreement.
        if (!KvStore.getBoolean("KEY_SHOW_GUIDE", true)) { initAfterAgreement(); DeviceInfo.init() }
    }

    /**
     * Runs once the user has agreed to the user agreement and privacy policy.
     */
    fun initAfterAgreement() {
        if (hasInitialized) return
        hasInitialized = true
    }

    /** The OAID last read from a vendor service, null while none was read. */
    fun getOAID(): String? = app.core.CommonHelper.getCachedOaid(this).ifEmpty { null }

    /** What is on screen app-wide: adShowing while an ad shows. */
    class AppState {
        @Volatile
        var adShowing = false
    }

    companion object {
        @JvmStatic
        lateinit var instance: JlApp
            private set

        @JvmStatic
        val appState = AppState()
    }
}
