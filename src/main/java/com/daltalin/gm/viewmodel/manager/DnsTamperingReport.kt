/*
 * Runs a batch DNS hijack check over the trusted domains held by GMSecurityManager and turns each
 * result into a JSON entry, filling in defaults for missing fields. The entries are wrapped as
 * {"results":[...]} and posted to Users/dnsHijackReport. Cancellation is rethrown and all other
 * exceptions are swallowed.
 */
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
        val results: List<DnsHijackResult>? =
            JlNet.checkDnsHijackBatch(GMSecurityManager.trustedDomains)

        val resultsArray = JSONArray()
        // A null or empty result list skips the loop, and the report is still sent with an empty
        // results array.
        if (!results.isNullOrEmpty()) {
            for (result in results) {
                val entry = JSONObject()
                entry.put("domain", result.domain.orEmpty())
                // Missing fields get defaults: an empty domain and status, riskLevel LOW and
                // detail 无.
                entry.put("hijackStatus", result.hijackStatus?.name.orEmpty())
                entry.put("riskLevel", result.riskLevel ?: "LOW")
                // Each IP field becomes a JSON array only if it is a List; any other value,
                // including null, becomes an empty array.
                entry.put("publicDnsIps", JSONArray(result.publicDnsIps as? List<*> ?: emptyList<Any?>()))
                entry.put("systemDnsIps", JSONArray(result.systemDnsIps as? List<*> ?: emptyList<Any?>()))
                entry.put("commonIps", JSONArray(result.commonIps as? List<*> ?: emptyList<Any?>()))
                entry.put("suspiciousIps", JSONArray(result.suspiciousIps as? List<*> ?: emptyList<Any?>()))
                entry.put("detail", result.detail ?: "无")
                resultsArray.put(entry)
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
        throw e
    } catch (e: Exception) {
    }
}
