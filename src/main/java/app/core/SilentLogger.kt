/*
 * A no-op logging sink: log accepts a message and discards it.
 */
package app.core

object SilentLogger {

    /** 日志入口，当前不输出任何内容。 */
    @JvmStatic
    fun log(info: String) {
    }
}
