package app.core

import backend.BackendServer
import com.jinglingmobsec.sdk.http.HttpModule
import com.jinglingmobsec.sdk.http.RetrofitApiManager
import okhttp3.CertificatePinner
import okhttp3.Dns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.io.path.createTempDirectory

/** The app's OkHttp client resolves names over HTTPS against the configured HTTP-DNS server (the backend's /dns). */
@RunWith(RobolectricTestRunner::class)
class HttpDnsTest {
    private val dir = createTempDirectory().toFile()
    private lateinit var server: BackendServer
    private val properties = listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "jinglingmobsec.dns_server", "jinglingmobsec.dns_pins", "jinglingmobsec.dns_token")

    @After
    fun stop() {
        server.stop()
        properties.forEach { System.clearProperty(it) }
        HttpModule.setHttpDnsResolver(null)
        dir.deleteRecursively()
    }

    /** Serves /dns over HTTPS with a new self-signed certificate for 127.0.0.1 that the JVM trusts; returns its pin. */
    private fun startDnsServer(): String {
        val keys = File(dir, "keys.p12")
        ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-keyalg", "EC", "-alias", "dns",
            "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "2", "-keystore", keys.path,
            "-storetype", "PKCS12", "-storepass", "secret").start().waitFor()
        val store = KeyStore.getInstance("PKCS12").apply { keys.inputStream().use { load(it, "secret".toCharArray()) } }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, "secret".toCharArray()) }
        server = BackendServer.startHttps(SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) })
        val cert = store.getCertificate("dns") as X509Certificate
        val trust = File(dir, "trust.p12")
        KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("dns", cert) }
            .also { ks -> trust.outputStream().use { ks.store(it, "secret".toCharArray()) } }
        // An IPv6 literal keeps its brackets, so the server's port can ride along (the IPv4-mapped form is 127.0.0.1).
        properties.zip(listOf(trust.path, "secret", "[::ffff:127.0.0.1]:${server.port}")).forEach { (k, v) -> System.setProperty(k, v) }
        return CertificatePinner.pin(cert).removePrefix("sha256/")
    }

    private fun addresses(dns: Dns, host: String) = dns.lookup(host).map { it.hostAddress }

    @Test
    fun theClientResolvesThroughTheDnsServerAndKeepsTheAnswer() {
        System.setProperty("jinglingmobsec.dns_pins", startDnsServer())
        System.setProperty("jinglingmobsec.dns_token", "dns-token")
        server.dnsRecords["api.example.test"] = listOf("203.0.113.7")
        val dns = RetrofitApiManager.getInstance().client().dns
        assertEquals(listOf("203.0.113.7"), addresses(dns, "api.example.test"))
        // The request names the domain; the token, which keys its signature, is not in it.
        assertEquals("api.example.test", server.lastFields["domain"])
        assertFalse(server.lastFields.values.any { "dns-token" in it })
        // A cache hit: the server's new answer is not asked for, also not by the next start's resolver (saved cache).
        server.dnsRecords["api.example.test"] = listOf("203.0.113.8")
        assertEquals(listOf("203.0.113.7"), addresses(dns, "api.example.test"))
        HttpModule.setHttpDnsResolver(null)
        assertEquals(listOf("203.0.113.7"), addresses(RetrofitApiManager.getInstance().client().dns, "api.example.test"))
    }

    @Test
    fun anUnknownNameOrABadPinFallsBackToTheSystemResolver() {
        val pin = startDnsServer()
        fun resolve(pins: String): List<String> {
            System.setProperty("jinglingmobsec.dns_pins", pins)
            HttpModule.setHttpDnsResolver(null)
            return addresses(HttpModule.getHttpDnsResolver()!!, "localhost")
        }
        val system = addresses(Dns.SYSTEM, "localhost")
        assertEquals(system, resolve(pin))
        server.dnsRecords["localhost"] = listOf("203.0.113.7")
        assertEquals(system, resolve("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA="))
        assertEquals(listOf("203.0.113.7"), resolve(pin))
    }
}
