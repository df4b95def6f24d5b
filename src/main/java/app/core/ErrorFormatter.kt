package app.core

object ErrorFormatter {
    /** The numeric error code, kept within ±1000000; -1 when it is not a number. */
    fun toCode(errorCode: String?, errorMsg: String?): Int =
        errorCode?.let { IntParser.parseOrNull(it) }?.let { MathUtils.clamp(it, -1_000_000, 1_000_000) } ?: -1
}
