// Stand-in for the private security SDK's network checks (com.jinglingmobsec.sdk.response.JlNet), not served by any
// registry: only what the app calls. Each domain is resolved by the system DNS and, when HttpModule has an
// HTTP-DNS resolver, by that too. System answers in a private, loopback or unspecified range are suspicious
// (a classic hijack sign), as are system answers sharing nothing with the HTTP-DNS answers.
package com.jinglingmobsec.sdk.response

import com.jinglingmobsec.sdk.http.HttpModule
import com.jinglingmobsec.sdk.security.DnsHijackResult
import com.jinglingmobsec.sdk.security.DnsHijackResult.HijackStatus
import java.net.InetAddress

object JlNet {

    @JvmStatic
    fun checkDnsHijackBatch(domains: List<String>): List<DnsHijackResult> = domains.map { check(it) }

    private fun check(domain: String): DnsHijackResult {
        val system = runCatching { InetAddress.getAllByName(domain).toList() }.getOrElse {
            return DnsHijackResult(domain, HijackStatus.UNKNOWN, "LOW", emptyList(), emptyList(), emptyList(),
                emptyList(), "system DNS failed: ${it.message}")
        }
        val public = runCatching { HttpModule.getHttpDnsResolver()?.lookup(domain) }.getOrNull().orEmpty()
        val systemIps = system.mapNotNull { it.hostAddress }
        val publicIps = public.mapNotNull { it.hostAddress }
        val common = systemIps.filter { it in publicIps }
        val suspicious = system.filter { it.isSiteLocalAddress || it.isLoopbackAddress || it.isAnyLocalAddress || it.isLinkLocalAddress }
            .mapNotNull { it.hostAddress }
            .ifEmpty { if (publicIps.isNotEmpty() && common.isEmpty()) systemIps else emptyList() }
        val status = when {
            suspicious.isEmpty() -> HijackStatus.NORMAL
            suspicious.size == systemIps.size -> HijackStatus.HIJACKED
            else -> HijackStatus.SUSPICIOUS
        }
        val risk = when (status) {
            HijackStatus.HIJACKED -> "HIGH"
            HijackStatus.SUSPICIOUS -> "MEDIUM"
            else -> "LOW"
        }
        val detail = if (suspicious.isEmpty()) "无" else "suspicious answers: ${suspicious.joinToString()}"
        return DnsHijackResult(domain, status, risk, publicIps, systemIps, common, suspicious, detail)
    }
}
