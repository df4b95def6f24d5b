package app.core

import java.io.Closeable
import java.io.IOException

object StreamUtils {
    /** Closes the stream, ignoring a failure to close. */
    @JvmStatic
    fun closeQuietly(stream: Closeable?) {
        try {
            stream?.close()
        } catch (e: IOException) {
        }
    }
}
