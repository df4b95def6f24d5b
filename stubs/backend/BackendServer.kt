// Stand-in for the app's own backend server (the host RetrofitApiManager's base URL points at), which cannot be
// had: a small HTTP server on 127.0.0.1 built on the JDK's com.sun.net.httpserver. POST <path> is answered by
// Accounts in the QdResponse envelope {"status":200,"msg":"success","data":...} (a refusal: {"status":..,"msg":..});
// GET /agreement/{user,privacy,sdk,destroy} gives the agreement (or the account-deletion notice) as an HTML page; GET /files/<name> gives a file put in
// files (the download host of the config's game_zip_url); GET /dns?domain=<name> (HTTP-DNS, over startHttps) gives the
// name's dnsRecords as {"": [ips], "ttl": 60}, the key the app's HttpDnsResolver reads (404 for an unknown name). Request fields are read from the query,
// a form-encoded or a JSON body; a body the security SDK encrypted (header Jl-Encrypt: 1) is decrypted with
// NativeCrypto and its reply encrypted the same way; params the app's CryptoInterceptor encrypted (fields poiuhjkl +
// data) are decrypted with that type's key (ENCRYPT_KEYS) and the data answered under "result", encrypted back. An optional "token" header must be the user's current token.
// Alone: `java backend.BackendServer 8080` (port 0 = any free port), then point the app at it with
// -Djinglingmobsec.base_url=http://127.0.0.1:8080/.
package backend

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jinglingmobsec.sdk.crypto.NativeCrypto
import com.jinglingmobsec.sdk.interceptor.EncryptInterceptor
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets.UTF_8

class BackendServer private constructor(private val http: HttpServer) {
    /** The users and their state; its clock can be set. */
    val accounts = Accounts()

    /** The fields of the last request, as read (decrypted). */
    @Volatile var lastFields: Map<String, String> = emptyMap()

    /** The files GET /files/<name> gives, e.g. the game archive the config's game_zip_url names. */
    val files = HashMap<String, ByteArray>()

    /** The HTTP-DNS records GET /dns answers: name -> IPs. */
    val dnsRecords = HashMap<String, List<String>>()

    /** The port the server is bound to. */
    val port: Int get() = http.address.port

    /** The base URL for RetrofitApiManager (system property jinglingmobsec.base_url). */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange): Unit = exchange.use {
        val path = exchange.requestURI.path.trim('/')
        if (exchange.requestMethod == "GET" && path.startsWith("agreement/")) {
            val page = agreementPage(path.removePrefix("agreement/"))
            return reply(exchange, if (page == null) 404 else 200, "text/html; charset=utf-8", page ?: "Not Found", false)
        }
        if (exchange.requestMethod == "GET" && path.startsWith("files/")) {
            val bytes = files[path.removePrefix("files/")] ?: return reply(exchange, 404, "text/plain", "Not Found", false)
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            return exchange.responseBody.write(bytes)
        }
        if (exchange.requestMethod == "GET" && path == "dns") {
            lastFields = formFields(exchange.requestURI.rawQuery.orEmpty())
            val ips = dnsRecords[lastFields["domain"]]
            return reply(exchange, if (ips == null) 404 else 200, "application/json", Gson().toJson(mapOf("" to ips, "ttl" to 60)), false)
        }
        val encrypted = exchange.requestHeaders.getFirst(EncryptInterceptor.HEADER) == "1"
        val envelope = try {
            var fields = fields(exchange, encrypted)
            // Params the app's CryptoInterceptor encrypted: JSON under "data", with the key of the type "poiuhjkl" names.
            val type = fields["poiuhjkl"]
            type?.let { fields = jsonFields(String(NativeCrypto.decrypt(ENCRYPT_KEYS.getValue(it), fields["data"]!!), UTF_8)) }
            lastFields = fields
            val data = accounts.answer(path, fields, exchange.requestHeaders.getFirst("token"))
                ?: return reply(exchange, 404, "text/plain; charset=utf-8", "Not Found", false)
            // Its reply goes back under "result", encrypted with the type's key + a server token.
            if (type == null) mapOf("status" to 200, "msg" to "success", "data" to data)
            else mapOf("status" to 200, "msg" to "success", "result" to sealed(type, data))
        } catch (e: Failure) {
            mapOf("status" to e.status, "msg" to e.message)
        } catch (e: Exception) {
            mapOf("status" to 400, "msg" to "请求无法解析：${e.message}")
        }
        reply(exchange, 200, "application/json; charset=utf-8", Gson().toJson(envelope), encrypted)
    }

    /** The query's fields and the body's (form-encoded, or a JSON object whose values become text), and those of a JSON "data" field. */
    private fun fields(exchange: HttpExchange, encrypted: Boolean): Map<String, String> {
        val raw = exchange.requestBody.readBytes()
        val body = if (encrypted) String(NativeCrypto.decrypt(String(raw, UTF_8)), UTF_8) else String(raw, UTF_8)
        val type = exchange.requestHeaders.getFirst(EncryptInterceptor.CONTENT_TYPE_HEADER)
            ?: exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val fields = formFields(exchange.requestURI.rawQuery.orEmpty()).toMutableMap()
        if (type.contains("json")) {
            fields.putAll(jsonFields(body))
        } else {
            fields.putAll(formFields(body))
        }
        // The game requests send their fields as one JSON object in the form field "data".
        fields["data"]?.takeIf { it.startsWith("{") }?.let { data ->
            JsonParser.parseString(data).asJsonObject.entrySet().forEach { (k, v) -> fields[k] = v.asString }
        }
        return fields
    }

    private fun jsonFields(json: String): Map<String, String> = JsonParser.parseString(json).asJsonObject.entrySet()
        .associate { (k, v) -> k to if (v.isJsonPrimitive) v.asString else v.toString() }

    private fun sealed(type: String, data: Any): Map<String, String> {
        val token = java.util.UUID.randomUUID().toString()
        val sealed = NativeCrypto.encrypt(ENCRYPT_KEYS.getValue(type) + token, Gson().toJson(data).toByteArray(UTF_8))
        return mapOf("server_token" to token, "data" to sealed, "poiuhjkl" to type)
    }

    private fun formFields(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), UTF_8) }

    private fun agreementPage(kind: String): String? {
        val agreement = BackendData.json.getAsJsonObject("agreements").getAsJsonObject(kind) ?: return null
        val title = agreement.get("title").asString
        val paragraphs = agreement.getAsJsonArray("paragraphs").joinToString("\n") { "<p>${escape(it.asString)}</p>" }
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">" +
            "<title>$title</title></head>\n<body><h2>$title</h2>\n$paragraphs\n</body></html>\n"
    }

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    private fun reply(exchange: HttpExchange, code: Int, type: String, text: String, encrypt: Boolean) {
        val bytes = (if (encrypt) NativeCrypto.encrypt(text.toByteArray(UTF_8)) else text).toByteArray(UTF_8)
        exchange.responseHeaders.set("Content-Type", type)
        if (encrypt) exchange.responseHeaders.set(EncryptInterceptor.HEADER, "1")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        /** The secret of each encryption type (EncryptType flag) the app's CryptoInterceptor encrypts with. */
        @JvmField
        val ENCRYPT_KEYS = mapOf("1" to "jl-appconfig", "2" to "jl-withdrawal", "3" to "jl-normal")

        /** Starts a server on 127.0.0.1:port (0 = any free port); requests are handled one at a time. */
        @JvmStatic
        fun start(port: Int): BackendServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
            val server = BackendServer(http)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }

        /** The same server over HTTPS on 127.0.0.1 (any free port) with ssl's certificate, e.g. as the HTTP-DNS server. */
        @JvmStatic
        fun startHttps(ssl: javax.net.ssl.SSLContext): BackendServer {
            val https = HttpsServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
            https.httpsConfigurator = HttpsConfigurator(ssl)
            val server = BackendServer(https)
            https.createContext("/") { server.handle(it) }
            https.start()
            return server
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 8080)
            println("Backend stand-in listening on ${server.baseUrl}")
        }
    }
}
