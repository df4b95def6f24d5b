/*
 * Holds one network environment check result: DNS status, risk level, details, the IP list, and
 * the VPN and proxy findings.
 */
package app.core

import com.jinglingmobsec.sdk.StringFog

/**
 * 网络环境检测结果
 *
 * 汇总 DNS、VPN 与代理检测的结果。
 */

data class NetworkResult(
    val dnsStatus: Int,
    val riskLevel: Int,
    val details: String,
    val ipList: String,
    val vpnDetected: Boolean,
    val vpnType: String,
    val vpnDetails: String,
    val proxyDetected: Boolean,
    val proxyType: String,
    val proxyHost: String,
    val proxyPort: Int
) {
    companion object {}

    /**
     * Three-argument form for results with no VPN or proxy findings: both flags are false, the
     * port is 0, and ipList, vpnDetails and proxyHost are empty, while vpnType and proxyType come
     * from StringFog.decrypt calls.
     */
    constructor(
        dnsStatus: Int,
        riskLevel: Int,
        details: String
    ) : this(
        dnsStatus,
        riskLevel,
        details,
        "",
        false,
        StringFog.decrypt(byteArrayOf(), byteArrayOf()),
        "",
        false,
        StringFog.decrypt(byteArrayOf(), byteArrayOf()),
        "",
        0
    )

    /**
     * Prints all eleven properties as name=value pairs in declaration order.
     */
    override fun toString(): String {
        return "NetworkResult(dnsStatus=$dnsStatus, riskLevel=$riskLevel, details=$details, ipList=$ipList" +
                ", vpnDetected=$vpnDetected, vpnType=$vpnType, vpnDetails=$vpnDetails, proxyDetected=$proxyDetected" +
                ", proxyType=$proxyType, proxyHost=$proxyHost, proxyPort=$proxyPort)"
    }
}
