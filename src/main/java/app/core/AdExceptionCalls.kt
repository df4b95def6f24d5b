package app.core

import com.garrilix.wrapper.ad.exception.JlAdException

/** Calls callback with a JlAdException made of code and message. */
fun invokeWithAdException(code: Int, message: String, callback: (Boolean, AdInstance?, Any?) -> Unit, success: Boolean, ad: AdInstance?) {
    callback(success, ad, JlAdException(code, message))
}
