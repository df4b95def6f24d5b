package app.core

import com.jinglingmobsec.sdk.http.HttpErrorException
import com.jinglingmobsec.sdk.http.SubscriberResultListener
import java.util.TreeMap

/**
 * NetworkRequester for callers with one listener: an unlicensed SDK reaches it as error -999.
 */
object SecureClient {

    @JvmStatic
    fun request(path: String, method: String, encrypt: String, params: TreeMap<String, String>, listener: SubscriberResultListener<String>) {
        NetworkRequester.request(path, method, encrypt, params, listener) {
            listener.onError(HttpErrorException(-999, "SDK未授权，无法提供服务"))
        }
    }
}
