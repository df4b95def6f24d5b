/*
 * A singleton context element that is its own key, so looking it up by EmptyContext returns the
 * object itself.
 */
package app.core

import kotlin.coroutines.CoroutineContext

/**
 * 以自身作为 Key 的协程上下文元素。
 */
object EmptyContext : CoroutineContext.Element, CoroutineContext.Key<EmptyContext> {

    override val key: CoroutineContext.Key<*>
        get() = this

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)
}
