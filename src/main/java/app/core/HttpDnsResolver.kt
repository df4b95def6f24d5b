/*
 * Resolves hostnames for OkHttp through an HTTP DNS server queried with HMAC-signed requests,
 * falling back to the system resolver for hosts outside enabledDomains, during a failure block, or
 * when the server returns nothing usable. lookup serves fresh cache entries directly and serves
 * expired ones at once while a DnsPrefetchTask refreshes them on a shared pool. Records live in an
 * in-memory map mirrored to SharedPreferences, so prefs must be set before storing or loading for
 * anything to persist. loadTrustStore clears the cached OkHttpClient so the next server request
 * rebuilds it with the custom trust.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import java.net.InetAddress
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.CertificatePinner
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * An empty enabledDomains sends every host to HTTP DNS, and an empty certificatePins list disables
 * pinning.
 */
class HttpDnsResolver(
    private val serverIp: String,
    private val authToken: String,
    private val enabledDomains: Set<String>,
    private val certificatePins: List<String>
) : Dns {

    /**
     * Keyed by hostname exactly as lookup receives it; shared by lookup, prefetch tasks and
     * loadFromPrefs, with entries replaced whole rather than edited.
     */
    private val cache = ConcurrentHashMap<String, DnsRecord>()
    /**
     * Failures since the last success or block; the fifth one starts a block and resets this to 0.
     */
    private val consecutiveFailures = AtomicInteger(0)
    private val cycleCounter = AtomicInteger(0)
    private val backoffLevel = AtomicInteger(0)
    private val lookupCounter = AtomicInteger(0) // 每 100 次 lookup() 触发一次缓存清理，而非每次
    /**
     * Epoch millis before which whitelisted hosts skip HTTP DNS; 0 means no block.
     */
    @Volatile private var blockedUntil: Long = 0
    /**
     * A key stays present while a host's refresh chain is queued, running or sleeping, so repeated
     * stale hits start at most one chain.
     */
    internal val refreshing = ConcurrentHashMap<String, Boolean>()
    internal val executor: java.util.concurrent.ExecutorService by lazy {
        java.util.concurrent.Executors.newFixedThreadPool(8)
    }
    // 记录每个域名最近一次的解析来源
    val lookupSource = ConcurrentHashMap<String, String>()

    /**
     * While null, records stay only in memory and loadFromPrefs loads nothing.
     */
    var prefs: SharedPreferences? = null
    private val random = SecureRandom()
    
    // 自定义信任库的 TLS 配置
    private var sslSocketFactory: SSLSocketFactory? = null
    private var trustManager: X509TrustManager? = null
/**
 * Volatile so getClient's unlocked fast-path read sees a fully built client; loadTrustStore sets
 * it back to null.
 */
@Volatile private var client: OkHttpClient? = null

    companion object {

        /**
         * E.g. 2001:db8::1 becomes [2001:db8::1]; IPv4 passes through unchanged.
         */
        private fun bracketIpv6(s: String): String =
            if (s.contains(":") && !s.startsWith("[")) "[$s]" else s

        /**
         * Returns null on malformed JSON, a missing array, or when no address survives filtering;
         * fetchedAt is stamped at parse time.
         */
        private fun parseResponse(domain: String, json: String): DnsRecord? {
            return try {
                val root = JSONObject(json)

                // 从 response 中提取 IP 列表，同时校验 IP 合法性
                val responseArray = root.optJSONArray("") ?: return null
                val ips = mutableListOf<String>()
                for (i in 0 until responseArray.length()) {
                    val ipStr = responseArray.getString(i)
                    // 校验是 IPv4 或 IPv6 格式，不用正则；排除任意地址和回环地址
                    try {
                        val addr = java.net.InetAddress.getByName(ipStr)
                        if (!addr.isAnyLocalAddress && !addr.isLoopbackAddress) {
                            ips.add(ipStr)
                        }
                    } catch (e: Exception) {
                        // 无效 IP 格式，跳过
                    }
                }

                if (ips.isEmpty()) {
                    return null
                }

                // A missing ttl becomes 300, and values are clamped, so 5 becomes 10 and 3600
                // becomes 600.
                val ttl = root.optLong("ttl", 300).coerceIn(10, 600)

                DnsRecord(
                    domain = domain,
                    ips = ips,
                    ttl = ttl,
                    fetchedAt = System.currentTimeMillis(),
                    source = ""
                )
            } catch (e: Exception) {
                null
            }
        }

        private fun toInetAddresses(domain: String, ips: List<String>): List<InetAddress> {
            return ips.mapNotNull { ip ->
                try {
                    InetAddress.getByName(ip)
                } catch (e: Exception) {
                    null
                }
            }.let {
                if (it.isEmpty()) {
                    // 缓存里没有任何可用 IP（可能全是无效值），回退到系统解析
                    Dns.SYSTEM.lookup(domain)
                } else {
                    it
                }
            }
        }
    }

    /**
     * Checks run in order: whitelist, backoff block, cache, then a blocking server fetch; any
     * exception along the way counts as a failure and falls back to the system resolver.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        // 每 100 次解析才做一次主动清理，清理过期且缓存时间超过 10 分钟的条目
        if (lookupCounter.incrementAndGet() % 100 == 0) {
            runCatching {
                val now = System.currentTimeMillis()
                val staleKeys = cache.entries
                    .filter { it.value.isExpired && now - it.value.fetchedAt > 10 * 60_000L }
                    .map { it.key }
                if (staleKeys.isNotEmpty()) {
                    staleKeys.forEach { cache.remove(it) }
                }
            }
        }

        return try {
            if (!isWhitelisted(hostname)) {
                return systemLookup(hostname, "not_in_whitelist")
            }
            if (blockedUntil > 0) {
                if (System.currentTimeMillis() < blockedUntil) {
                    return systemLookup(hostname, "")
                } else {
                    // The block has lapsed, so clearing the failure count gives the server a fresh
                    // run of five attempts.
                    blockedUntil = 0
                    consecutiveFailures.set(0)
                }
            }

            val cached = cache[hostname]
            if (cached != null) {
                if (!cached.isExpired) {
                    lookupSource[hostname] = ""
                    return toInetAddresses(hostname, cached.ips)
                } else {
                    // stale-while-revalidate：立即返回旧 IP，后台异步刷新，避免调用方阻塞
                    if (refreshing.putIfAbsent(hostname, true) == null) {
                        runCatching {
                            executor.submit(DnsPrefetchTask(this@HttpDnsResolver, hostname, 8))
                        }.onFailure {
                            refreshing.remove(hostname)
                        }
                    }
                    lookupSource[hostname] = ""
                    return toInetAddresses(hostname, cached.ips)
                }
            }

            val record = fetchFromServer(hostname)
            if (record != null && record.ips.isNotEmpty()) {
                storeRecord(record)
                resetCounters()
                lookupSource[hostname] = ""
                return toInetAddresses(hostname, record.ips)
            }

            // fetchFromServer returned null; this counts toward the block just like an exception
            // does.
            recordFailure()
            systemLookup(hostname, "system_fallback")
        } catch (e: Exception) {
            recordFailure()
            systemLookup(hostname, "system_fallback_exception")
        }
    }

    /**
     * enabledDomains 白名单匹配：转小写后比较，完全相等或为其子域名才命中，避免子字符串误匹配
     */
    private fun isWhitelisted(hostname: String): Boolean {
        if (enabledDomains.isEmpty()) return true
        val host = hostname.lowercase()
        // E.g. with example.com listed, api.example.com and EXAMPLE.COM match, but badexample.com
        // does not.
        return enabledDomains.any { domain ->
            val d = domain.lowercase()
            host == d || host.endsWith(".$d")
        }
    }

    /**
     * Clearing backoffLevel means the next block starts again at the shortest length.
     */
    internal fun resetCounters() {
        runCatching { consecutiveFailures.set(0); backoffLevel.set(0) }.onFailure { return }
        runCatching { if (cycleCounter.incrementAndGet() >= 3) cycleCounter.set(0) }
    }

    /**
     * Memory is updated first; the inner runCatching keeps a prefs error from undoing it, and
     * apply writes asynchronously.
     */
    internal fun storeRecord(record: DnsRecord) {
        runCatching {
            cache[record.domain] = record
            runCatching {
                prefs?.edit()?.putString(record.domain, record.toJson().toString())?.apply()
            }
        }
    }

    /**
     * Returns null on an HTTP error, missing body, parse failure or exception; it never touches
     * the cache or counters, leaving that to callers.
     */
    internal fun fetchFromServer(hostname: String): DnsRecord? {
        var response: okhttp3.Response? = null
        return try {
            // ts is in seconds, and 16 random bytes become a 32-character hex nonce, so each
            // request signs a different string.
            val ts = System.currentTimeMillis() / 1000
            val nonceBytes = ByteArray(16)
            random.nextBytes(nonceBytes)
            val nonce = nonceBytes.joinToString("") { "%02x".format(it) }
            val sign = sign(hostname, ts.toString(), nonce)
            // The token only keys the signature; it is not sent.
            val url = "https://${bracketIpv6(serverIp)}/dns?" +
                "" + "$ts&nonce=$nonce&sign=$sign&domain=$hostname"

            val request = Request.Builder()
                .url(url)
                .get()
                .build()

            response = getClient().newCall(request).execute()
            if (!response.isSuccessful) {
                return null
            }
            val body = response.body
            val bodyStr = body?.string()
            if (body == null || bodyStr == null) {
                return null
            }

            parseResponse(hostname, bodyStr)
        } catch (e: Exception) {
            null
        } finally {
            runCatching { response?.close() }
        }
    }

    /**
     * HMAC-SHA256 keyed with authToken's bytes over timestamp, nonce and domain concatenated in
     * that order, hex-encoded to 64 characters; any crypto error yields an empty string instead of
     * an exception.
     */
    private fun sign(domain: String, timestamp: String, nonce: String): String {
        return runCatching {
            val data = timestamp + nonce + domain
            val mac = javax.crypto.Mac.getInstance("HmacSHA256")
            val secretKey = javax.crypto.spec.SecretKeySpec(authToken.toByteArray(), "HmacSHA256")
            mac.init(secretKey)
            val bytes = mac.doFinal(data.toByteArray())
            bytes.joinToString("") { "%02x".format(it) }
        }.getOrElse {
            ""
        }
    }

    /**
     * Records why the system resolver was used before delegating, so the source is set even if
     * resolution then throws.
     */
    private fun systemLookup(domain: String, source: String): List<InetAddress> {
        lookupSource[domain] = source
        return Dns.SYSTEM.lookup(domain)
    }

    /**
     * On success the trust is a keystore holding that single CA certificate; on any error the
     * previous trust and client stay in place.
     */
    fun loadTrustStore(context: Context) {
        // 加载自定义 CA 证书作为信任库
        try {
            context.assets.open("").use { stream ->
                val cf = java.security.cert.CertificateFactory.getInstance("")
                val caCert = cf.generateCertificate(stream)
                val ks = java.security.KeyStore.getInstance(java.security.KeyStore.getDefaultType())
                ks.load(null, null)
                ks.setCertificateEntry("", caCert)
                val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                tmf.init(ks)
                val trustManagers = tmf.trustManagers
                if (trustManagers.isNotEmpty() && trustManagers[0] is X509TrustManager) {
                    trustManager = trustManagers[0] as X509TrustManager
                    val sslContext = SSLContext.getInstance("TLS")
                    sslContext.init(null, trustManagers, SecureRandom())
                    sslSocketFactory = sslContext.socketFactory
                    client = null  // 重置 client，下次重建时使用新配置
                }
            }
        } catch (e: Exception) {
            // 加载失败时保持原有 TLS 配置
        }
    }
        
    private fun getClient(): OkHttpClient {
        val result = client
        if (result != null) return result
        return synchronized(this) {
            // The second check inside synchronized stops two threads that both missed the fast
            // path from each building a client.
            val built = client ?: OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .apply {
                    // 使用自定义信任库
                    sslSocketFactory?.let { sf ->
                        trustManager?.let { tm -> sslSocketFactory(sf, tm) }
                    }

                    // 配置 CertificatePinner
                    if (certificatePins.isNotEmpty()) {
                        // serverIp 可能是 IPv6 字面量，先加方括号再用 Uri 解析出主机部分
                        val pinnerHost = android.net.Uri.parse("https://${bracketIpv6(serverIp)}")
                            .host ?: serverIp
                        // Each pin is bound to the server host and prefixed with sha256/, so list
                        // entries must be the bare base64 hash.
                        val builder = CertificatePinner.Builder()
                        for (pin in certificatePins) {
                            builder.add(pinnerHost, "sha256/$pin")
                        }
                        certificatePinner(builder.build())
                    }
                }
                .build()
            client = built
            built
        }
    }

    /**
     * Keys are the domains storeRecord wrote; non-string values and unparseable entries are
     * skipped one at a time, and loaded records that are already expired may be served stale and
     * refreshed.
     */
    fun loadFromPrefs() {
        runCatching {
            val all = prefs?.all ?: return
            for ((key, value) in all) {
                if (value !is String) continue
                runCatching {
                    val json = JSONObject(value)
                    val record = DnsRecord.parse(json)
                    if (record != null) {
                        cache[key] = record
                    }
                }
            }
        }
    }

    // 将所有缓存条目的 fetchedAt 置为 0
    fun refreshCacheEntries() {
        // With fetchedAt at 0, now minus fetchedAt exceeds ten minutes, so lookup's next sweep
        // drops any copy that counts as expired.
        runCatching {
            for ((k, v) in cache) {
                cache[k] = DnsRecord(v.domain, v.ips, v.ttl, 0L, v.source)
            }
        }
    }

    /**
     * shutdownNow interrupts a prefetch task sleeping in backoff, whose catch then clears its
     * flag; later submits are rejected and lookup removes the flag.
     */
    fun shutdown() {
        runCatching { executor.shutdownNow() }
    }

    private fun recordFailure() {
        runCatching {
            cycleCounter.set(0)
            if (consecutiveFailures.incrementAndGet() >= 5) {
                // Block lengths run 5, 10, 20 and 40 minutes, then 80 minutes for each later block
                // until a success resets the level.
                val backoff = 300_000L * (1 shl minOf(backoffLevel.get(), 4))
                blockedUntil = System.currentTimeMillis() + backoff
                consecutiveFailures.set(0)
                backoffLevel.incrementAndGet()
            }
        }
    }

    /**
     * 快照当前内存中所有有效 DNS 映射（domain -> ips）。
     */
    fun snapshotCache(): LinkedHashMap<String, List<String>> {
        // Lists are copied so callers cannot alter the cache through the result.
        val out = LinkedHashMap<String, List<String>>()
        for ((domain, record) in cache) {
            if (record.ips.isNotEmpty() && !record.isExpired) {
                out[domain] = record.ips.toList()
            }
        }
        return out
    }

}

/**
 * On failure it resubmits itself with attempt one lower; every ending path clears the refreshing
 * flag, and background failures never count toward the block.
 */
private class DnsPrefetchTask(private val resolver: HttpDnsResolver, private val domain: String, private val attempt: Int) : Runnable {
    override fun run() {
        try {
            val record = resolver.fetchFromServer(domain)
            if (record != null && record.ips.isNotEmpty()) {
                resolver.storeRecord(record)
                resolver.resetCounters()
                resolver.refreshing.remove(domain)
                return
            }
            if (attempt > 0) {
                // 指数退避：1s, 2s, 4s, 8s ... 最多重试 8 次
                val delay = 1000L * (1 shl (8 - attempt))
                Thread.sleep(delay)
                resolver.executor.submit(DnsPrefetchTask(resolver, domain, attempt - 1))
            } else {
                resolver.refreshing.remove(domain)
            }
        } catch (e: Exception) {
            resolver.refreshing.remove(domain)
        }
    }
}
