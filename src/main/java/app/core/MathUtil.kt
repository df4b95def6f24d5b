package app.core

import com.garrilix.wrapper.ad.exception.JlAdException

object MathUtil {
    /**
     * Calls callback with a JlAdException made of code and message.
     */
    @JvmStatic
    fun invokeWithAdException(
        code: Int,
        message: String,
        callback: (Boolean, FullScreenVideoAd?, JlAdException?) -> Unit,
        success: Boolean,
        ad: FullScreenVideoAd?
    ) {
        callback(success, ad, JlAdException(code, message))
    }
}
