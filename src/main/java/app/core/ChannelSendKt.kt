package app.core

/**
 * A full buffer returns false; a channel closed with a cause rethrows that cause.
 */
fun <E> ChannelSender2<E>.offer(element: E): Boolean {
    val result = trySend(element)
    if (result.isSuccess) return true
    throw recoverStackTrace(result.exceptionOrNull() ?: return false)
}
