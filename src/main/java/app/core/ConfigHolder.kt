package app.core

import com.garrilix.common.app.JlApp
import com.google.gson.Gson
import com.jinglingmobsec.sdk.http.RetrofitApiManager
import java.net.URI

/**
 * The build's settings, read once from assets/app_settings.json: the splash colours, the network
 * layer's app id and encryption keys, and the agreement and account-deletion links.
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

    class NetworkSettings {
        var appId: String = ""
        /** EncryptType flag -> key. */
        var encryptKeys: Map<String, String> = emptyMap()
    }

    /** A link given as a path is read against the API's base URL as it is then. */
    class DefaultLinks {
        var user: String = ""
            get() = atBaseUrl(field)
        var privacy: String = ""
            get() = atBaseUrl(field)
        var sdkCatalog: String = ""
            get() = atBaseUrl(field)
        var destroyAccount: String = ""
            get() = atBaseUrl(field)
    }

    class Settings {
        var ui = UiConfig()
        var network = NetworkSettings()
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

    private fun atBaseUrl(link: String) = URI(RetrofitApiManager.baseUrl()).resolve(link).toString()

    @JvmStatic
    val uiConfig: UiConfig
        get() = settings.ui
}
