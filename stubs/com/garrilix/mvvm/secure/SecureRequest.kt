// Stand-in for the security SDK's request call (com.garrilix.mvvm.secure.request), not served by any registry: only
// what the app calls. Like the SDK's other requests it sends only once SecureLicenseManager allows it; a refusal
// (always, here) reaches the listener's onError and nothing is sent.
package com.garrilix.mvvm.secure

import app.core.NetworkRequester
import com.jinglingmobsec.sdk.http.HttpErrorException
import com.jinglingmobsec.sdk.http.SubscriberResultListener
import java.util.TreeMap

fun Any.request(path: String, method: String, encrypt: String, params: TreeMap<String, String>, listener: SubscriberResultListener<String>) {
    NetworkRequester.request(path, method, encrypt, params, listener) { listener.onError(HttpErrorException(-999, "SDK未授权，无法提供服务")) }
}
