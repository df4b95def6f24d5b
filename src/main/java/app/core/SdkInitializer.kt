package app.core

import android.app.Activity
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.AdIdConfigBean
import com.garrilix.common.bean.AppConfigBean
import com.google.gson.Gson
import core.AppKV

/**
 * Initialises the SDKs the splash needs once the config has loaded.
 */
object SdkInitializer {
    @JvmStatic
    var initialized = false
        private set

    @JvmStatic
    fun init(app: JlApp, callback: SdkInitCallback) {
        initialized = true
        AdFacade.delegate = GroMoreAdapter
        // The ads warm up for the activity that started the SDKs once the ids are in (AdIdCallback).
        AdConfigClient(2).requestAdIds(AdIdCallback(callback.owner as? Activity))
    }

    /**
     * A later launch's splash ad loads before the login answers: while no ad SDK is bound in this
     * process, it binds one and takes the config and ad ids the last launch saved.
     */
    @JvmStatic
    fun restore() {
        if (AdFacade.delegate != null) return
        AdFacade.delegate = GroMoreAdapter
        Gson().fromJson(AppKV.getString("config_data", ""), AppConfigBean::class.java)?.let { AppConfigHolder.config = it }
        AdIdCallback.config = Gson().fromJson(AppKV.getString(AdIdCallback.KEY, ""), AdIdConfigBean::class.java)
    }
}
