package app.core

object MathUtil {
    /** builder + value + suffix, as a string. */
    fun appendLongString(builder: StringBuilder, value: Long, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
