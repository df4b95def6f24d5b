package com.daltalin.gm.viewmodel.manager

import com.jinglingmobsec.sdk.security.DnsHijackResult
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CancellationException
import com.jinglingmobsec.sdk.response.JlNet

/**
 * DNS 劫持检测上报
 */
fun reportDnsTampering(securityManager: GMSecurityManager) {
    try {
        // A null or empty result still sends a report, with an empty results array.
        val results: List<DnsHijackResult>? =
            JlNet.checkDnsHijackBatch(GMSecurityManager.trustedDomains)

        val resultsArray = JSONArray()
        if (!results.isNullOrEmpty()) {
            for (r in results) {
                val obj = JSONObject()
                obj.put("domain", r.domain.orEmpty())
                obj.put("hijackStatus", r.hijackStatus?.name.orEmpty())
                // Missing fields get fixed defaults, so every entry carries every key.
                obj.put("riskLevel", r.riskLevel ?: "LOW")
                // A field that is not a List becomes an empty array.
                obj.put("publicDnsIps", JSONArray(r.publicDnsIps as? List<*> ?: emptyList<Any?>()))
                obj.put("systemDnsIps", JSONArray(r.systemDnsIps as? List<*> ?: emptyList<Any?>()))
                obj.put("commonIps", JSONArray(r.commonIps as? List<*> ?: emptyList<Any?>()))
                obj.put("suspiciousIps", JSONArray(r.suspiciousIps as? List<*> ?: emptyList<Any?>()))
                obj.put("detail", r.detail ?: "无")
                resultsArray.put(obj)
            }
        }

        val reportBody = JSONObject().apply {
            put("results", resultsArray)
        }.toString()

        securityManager.networkManager.httpsRequest(
            "-1",
            "Users/dnsHijackReport",
            "POST",
            "3",
            reportBody,
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it keeps propagating. Any other failure, including the
        // request, is swallowed.
        throw e
    } catch (e: Exception) {
    }
}
