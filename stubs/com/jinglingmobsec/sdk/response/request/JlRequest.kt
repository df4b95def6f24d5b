// Stand-in for the private security SDK's request helper (com.jinglingmobsec.sdk.response.request.JlRequest), not
// served by any registry: only what the app calls. A callback holds the result the SDK stored for it;
// notifyCallback hands that result over.
package com.jinglingmobsec.sdk.response.request

class JlRequest {

    abstract class JlRequestCallback {
        @Volatile
        var result: String? = null

        abstract fun onResult(result: String?)
    }

    companion object {
        fun notifyCallback(callback: JlRequestCallback) {
            callback.onResult(callback.result)
        }
    }
}
