package app.core

import kotlin.coroutines.CoroutineContext

/**
 * Passes true to MainThreadHolder; await, completed and onAwait only forward to its internal
 * methods.
 */
open class AwaitableCoroutine(context: CoroutineContext, active: Boolean) : MainThreadHolder(context, true, active), Awaitable
{
    override suspend fun await(): Any?
    {
        return awaitInternal()
    }

    override val completed: Any
        get() = getCompletedInternal()

    override val onAwait: SelectClause1<Any?>
        get() = getOnAwaitInternal()
}
