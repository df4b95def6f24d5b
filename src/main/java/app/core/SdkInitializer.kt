package app.core

import android.app.Activity
import com.garrilix.common.ad.WarmupController
import com.garrilix.common.app.JlApp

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
        AdConfigClient(2).requestAdIds(AdIdCallback())
        // The ads warm up for the activity that started the SDKs.
        (callback.owner as? Activity)?.let { WarmupController.autoInit(it) }
    }
}
