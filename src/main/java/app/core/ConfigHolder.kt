package app.core

import com.garrilix.common.app.JlApp
import com.google.gson.Gson

/**
 * The build's settings, read once from assets/app_settings.json: the splash colours and the
 * agreement links of each store channel.
 */
object ConfigHolder {
    class UiConfig {
        var progressColor: String? = null
        var textColor: String? = null
    }

    class ChannelLinks {
        var user: String = ""
        var privacy: String = ""
        var sdk_catalog: String = ""
    }

    class DefaultLinks {
        var user: String = ""
        var privacy: String = ""
        var sdkCatalog: String = ""
    }

    class Settings {
        var ui = UiConfig()
        var defaults = DefaultLinks()
        var baiduLeying = ChannelLinks()
        var toutiao = ChannelLinks()
        var oppo = ChannelLinks()
        var vivo = ChannelLinks()
        var huawei = ChannelLinks()
    }

    @JvmStatic
    val settings: Settings by lazy {
        JlApp.instance.assets.open("app_settings.json").reader().use { Gson().fromJson(it, Settings::class.java) }
    }

    @JvmStatic
    val uiConfig: UiConfig
        get() = settings.ui
}
