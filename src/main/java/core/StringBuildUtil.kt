package core

/**
 * String building helpers.
 */
object StringBuildUtil {
    /** builder + first + second + third, as a string. */
    @JvmStatic
    fun appendThree(builder: StringBuilder, first: String, second: String, third: String): String =
        builder.append(first).append(second).append(third).toString()
}
