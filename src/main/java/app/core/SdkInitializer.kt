package app.core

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
    }
}
