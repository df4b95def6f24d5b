/*
 * Matches either text that failed native thread creation puts in the message; a null message gives
 * false.
 */
package core

/**
 * 判断内存错误是否因无法创建线程引起
 */
object ThreadOomUtil {
    @JvmStatic
    fun isThreadOom(error: OutOfMemoryError): Boolean {
        val msg = error.message ?: return false
        return msg.contains("pthread_create") || msg.contains("unable to create new native thread")
    }
}
