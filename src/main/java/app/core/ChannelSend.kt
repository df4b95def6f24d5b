/*
 * Adds an offer extension over trySend: true on success, false on failure without an exception,
 * otherwise throws that exception with its stack trace recovered.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.internal.recoverStackTrace

fun <E> SendChannel<E>.offer(element: E): Boolean {
    val result = trySend(element)
    if (result.isSuccess) return true
    throw recoverStackTrace(result.exceptionOrNull() ?: return false)
}
