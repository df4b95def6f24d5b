package app.core

/**
 * 第三方开放平台配置：微信 appId / appSecret
 */
object AdSdkConfig {
    @JvmField
    var appId: String = ""

    @JvmField
    var appSecret: String = ""

    /** The ad SDK platform sent with the ad id request; "" leaves it out. */
    @JvmField
    var platform: String = ""
}
