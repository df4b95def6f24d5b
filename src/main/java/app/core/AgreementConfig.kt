/*
 * Picks the privacy-policy and user-agreement links for the current install channel. Per-channel
 * links live in maps keyed by channel id and are read from ConfigHolder.settings once, when the
 * object is first used. Each getter asks ChannelUtil for the channel, falls back to the default
 * link when that channel has no entry or an empty one, and appends the channel id as a query
 * parameter.
 */
package app.core

object AgreementConfig {
    // 默认链接
    val defaultPrivacyUrl = ConfigHolder.settings.defaults.privacy
    val defaultUserUrl = ConfigHolder.settings.defaults.user
    val defaultSdkCatalogUrl = ConfigHolder.settings.defaults.sdkCatalog

    // 各渠道的链接
    val privacyUrls = hashMapOf<String, String>().apply {
        // 百度
        put("0", ConfigHolder.settings.baiduLeying.privacy)
        // 头条
        put("276958", ConfigHolder.settings.toutiao.privacy)
        // OPPO
        put("276954", ConfigHolder.settings.oppo.privacy)
        // VIVO
        put("276955", ConfigHolder.settings.vivo.privacy)
        // 华为
        put("276956", ConfigHolder.settings.huawei.privacy)
    }

    val userUrls = hashMapOf<String, String>().apply {
        put("0", ConfigHolder.settings.baiduLeying.user)//百度
        put("276958", ConfigHolder.settings.toutiao.user)  //头条
        put("276954", ConfigHolder.settings.oppo.user)  //OPPO
        put("276955", ConfigHolder.settings.vivo.user)  //VIVO
        put("276956", ConfigHolder.settings.huawei.user)  //华为
    }

    val sdkCatalogUrls = hashMapOf<String, String>().apply {
        put("0", ConfigHolder.settings.baiduLeying.sdk_catalog)  //百度
        put("276958", ConfigHolder.settings.toutiao.sdk_catalog)  //头条
        put("276954", ConfigHolder.settings.oppo.sdk_catalog)  //OPPO
        put("276955", ConfigHolder.settings.vivo.sdk_catalog)  //VIVO
        put("276956", ConfigHolder.settings.huawei.sdk_catalog)  //华为
    }

    /**
     * JvmStatic lets Java callers write AgreementConfig.getPrivacyUrl() without going through
     * INSTANCE.
     */
    @JvmStatic
    fun getPrivacyUrl(): String {
        // A missing key and an empty stored link both become "", so both use the default; e.g.
        // channel "276954" gets the oppo link, while "123" gets defaultPrivacyUrl.
        val url = privacyUrls[ChannelUtil.getInstance().getChannel()] ?: ""
        // The channel id is joined with "&", so a link ending in "?v=1" becomes
        // "?v=1&channel=276954".
        return if (url == "") {
            "${defaultPrivacyUrl}&channel=${ChannelUtil.getInstance().getChannel()}"
        } else "${url}&channel=${ChannelUtil.getInstance().getChannel()}"
    }

    /**
     * Same lookup and fallback as getPrivacyUrl, but against userUrls and defaultUserUrl.
     */
    @JvmStatic
    fun getUserAgreementUrl(): String {
        val url = userUrls[ChannelUtil.getInstance().getChannel()] ?: ""
        return if (url == "") {
            "${defaultUserUrl}&channel=${ChannelUtil.getInstance().getChannel()}"
        } else "${url}&channel=${ChannelUtil.getInstance().getChannel()}"
    }
}
