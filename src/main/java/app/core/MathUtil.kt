package app.core

import com.garrilix.wrapper.ad.exception.JlAdException

object MathUtil {
    /**
     * Adds the string's hash to hash and multiplies the sum, one step of a field-by-field hashCode.
     */
    @JvmStatic
    fun hashCombine(value: String, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    /** builder + value + suffix, as a string. */
    fun appendLongString(builder: StringBuilder, value: Long, suffix: String): String =
        builder.append(value).append(suffix).toString()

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
