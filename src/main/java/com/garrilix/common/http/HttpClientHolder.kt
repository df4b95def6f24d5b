/*
 * Every caller reading client.value shares one OkHttpClient, built once even if threads race on
 * first use.
 */
package com.garrilix.common.http

import okhttp3.OkHttpClient

/**
 * 直连第三方接口（如微信）用的 OkHttp 客户端，首次使用时创建
 */
object HttpClientHolder {
    @JvmField
    val client: Lazy<OkHttpClient> = lazy { OkHttpClient() }
}
