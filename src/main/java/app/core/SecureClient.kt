package app.core

import com.jinglingmobsec.sdk.http.SubscriberResultListener
import java.util.TreeMap

/**
 * The security SDK's own HTTP client (the auth-token request): it sends at once, without the
 * licence check that gates the page's requests in NetworkRequester.
 */
object SecureClient {

    @JvmStatic
    fun request(path: String, method: String, encrypt: String, params: TreeMap<String, String>, listener: SubscriberResultListener<String>) {
        NetworkRequester.send(path, method, encrypt, params, listener)
    }
}
