/*
 * Exposes the IO dispatcher to Java callers, read again on each access.
 */
package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherProvider {
    @JvmStatic
    val io: CoroutineDispatcher
        get() = Dispatchers.IO
}
