/*
 * Checks CryptoInterceptor end to end. The first two tests call the app's Retrofit service with
 * encryption type "3" against the AppHost's local backend, then read the fields the backend
 * decrypted from the last request. The third puts CryptoInterceptor in front of an inner
 * interceptor that makes up the reply, so no request reaches the network. Each test gets its own
 * AppHost, and stop() shuts it down afterwards.
 */
package app.core

import app.start.AppHost
import com.garrilix.common.app.JlApp
import com.jinglingmobsec.sdk.http.HttpErrorException
import com.jinglingmobsec.sdk.http.RetrofitApiManager
import com.jinglingmobsec.sdk.http.SubscriberResultListener
import io.reactivex.disposables.Disposable
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TreeMap

/** Requests naming an encryption type go out encrypted with the app's settings and the device fingerprint, and come back readable. */
@RunWith(RobolectricTestRunner::class)
class CryptoInterceptorTest {
    /**
     * JUnit builds a new instance for each test, so every test starts its own backend; out = null
     * keeps the host from printing screens.
     */
    private val host = AppHost(out = null)

    @After
    fun stop() = host.stop()

    @Test
    fun aNamedRequestGoesOutEncryptedWithTheFingerprintAndComesBackReadable() {
        // The OAID and ANDROID_ID are set before the call so the fingerprint the interceptor adds
        // carries them; the backend then sees "a1" only as its md5 under android_id_y.
        CommonHelper.cacheOaid(JlApp.instance, "device-oaid")
        android.provider.Settings.Secure.putString(JlApp.instance.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1")
        val api = RetrofitApiManager.getInstance().getApiService(SecureApi::class.java)
        val body = api.post("Users/login", "3", mapOf("device_id" to "d1")).execute().body()!!
        val uid = JSONObject(body).getJSONObject("result").getJSONObject("userData").getString("uid")
        assertTrue(uid.isNotEmpty())
        val fields = host.server.lastFields
        assertEquals("d1", fields["device_id"])
        assertEquals("device-oaid", fields["oaid"])
        assertEquals("security" to "0", fields["app_id"] to fields["channel"])
        assertEquals(CryptoUtils.md5("a1"), fields["android_id_y"])
        // Only the presence of these fingerprint fields is checked, not their values.
        assertTrue(listOf("device_brand", "sim_card", "proxy", "vpn").all { it in fields })
    }

    @Test
    fun aNamedGetSendsItsQueryAsTheFields() {
        val api = RetrofitApiManager.getInstance().getApiService(SecureApi::class.java)
        // A name without a value, and values holding "=", "&" and "+".
        val body = api.get("Users/login?first", "3", mapOf("device_id" to "d=1&x+y", "note" to "")).execute().body()!!
        assertTrue(JSONObject(body).getJSONObject("result").getJSONObject("userData").getString("uid").isNotEmpty())
        val fields = host.server.lastFields
        // The bare name "first" from the path arrives as an empty value, like the explicit empty
        // "note", and "=", "&" and "+" reach the backend unchanged.
        assertEquals(listOf("d=1&x+y", "", ""), listOf(fields["device_id"], fields["note"], fields["first"]))
    }

    @Test
    fun aReplyThatCannotBeDecryptedKeepsItsResult() {
        // The key for type "3" is replaced, so the data in the reply below does not decrypt under
        // it.
        GlobalConfig.encryptBeans["3"] = EncryptBean("3", "another-key")
        val sealed = """{"server_token":"t","data":"bm90IGVuY3J5cHRlZA==","poiuhjkl":"3"}"""
        // CryptoInterceptor is added first and so wraps the inner interceptor, which answers every
        // call itself with the sealed object under "result".
        val client = OkHttpClient.Builder().addInterceptor(CryptoInterceptor(0)).addInterceptor(Interceptor {
            Response.Builder().request(it.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"status":200,"result":$sealed}""".toResponseBody("application/json".toMediaType())).build()
        }).build()
        val body = client.newCall(Request.Builder().url(host.server.baseUrl).build()).execute().body!!.string()
        // Both sides go through JSONObject so that only content is compared: the reply that cannot
        // be decrypted keeps its result as sent.
        assertEquals(JSONObject(sealed).toString(), JSONObject(body).getJSONObject("result").toString())
    }
}
