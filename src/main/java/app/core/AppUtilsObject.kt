package app.core

/**
 * String joining helper that CommonUtils calls as AppUtils.concat.
 */
object AppUtils {
    /** Joins the parts in order; a null part is written as "null". */
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("")
}
