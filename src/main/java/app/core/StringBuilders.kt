package app.core

object StringBuilders {
    /** builder + value + suffix, as a string. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
