// Stand-in for the private security SDK's DNS check result (com.jinglingmobsec.sdk.security.DnsHijackResult), not
// served by any registry: only what the app reads.
package com.jinglingmobsec.sdk.security

data class DnsHijackResult(
    val domain: String,
    val hijackStatus: HijackStatus,
    val riskLevel: String,
    val publicDnsIps: List<String>,
    val systemDnsIps: List<String>,
    val commonIps: List<String>,
    val suspiciousIps: List<String>,
    val detail: String,
) {
    enum class HijackStatus { NORMAL, SUSPICIOUS, HIJACKED, UNKNOWN }
}
