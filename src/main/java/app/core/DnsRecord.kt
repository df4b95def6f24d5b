package app.core

import org.json.JSONArray
import org.json.JSONObject

/**
 * One HTTP-DNS answer: the domain's IPs, valid for ttl seconds from fetchedAt (ms).
 */
class DnsRecord(
    val domain: String,
    val ips: List<String>,
    val ttl: Long,
    val fetchedAt: Long,
    val source: String
) {
    val isExpired: Boolean
        get() = System.currentTimeMillis() - fetchedAt >= ttl * 1000L

    fun toJson(): JSONObject = JSONObject()
        .put("domain", domain)
        .put("ips", JSONArray(ips))
        .put("ttl", ttl)
        .put("fetchedAt", fetchedAt)
        .put("source", source)

    companion object {
        /** Reads what toJson wrote; null when the domain or the IPs are missing. */
        fun parse(json: JSONObject): DnsRecord? {
            val domain = json.optString("domain")
            val array = json.optJSONArray("ips") ?: return null
            if (domain.isEmpty()) return null
            val ips = (0 until array.length()).map { array.getString(it) }
            return DnsRecord(domain, ips, json.optLong("ttl"), json.optLong("fetchedAt"), json.optString("source"))
        }
    }
}
