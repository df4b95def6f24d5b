/*
 * Each character is drawn independently from the 36 symbols; length 0 or below gives "".
 */
package core

/**
 * 随机字符串（小写字母与数字）
 */
object RandomStringUtil {
    private const val CHARS = "abcdefghijklmnopqrstuvwxyz0123456789"

    @JvmStatic
    fun getRandom(length: Int): String = (1..length).map { CHARS.random() }.joinToString("")
}
