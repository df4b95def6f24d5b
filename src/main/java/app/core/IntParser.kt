package app.core

object IntParser {
    /** The Int in text (surrounding blanks allowed), or null. */
    fun parseOrNull(text: String): Int? = text.trim().toIntOrNull()

    @JvmStatic
    fun parseIntOrNull(text: String): Int? = parseOrNull(text)
}
