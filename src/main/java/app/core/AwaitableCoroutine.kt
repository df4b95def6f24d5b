/*
 * Builds a Deferred on AbstractCoroutine so a coroutine's result can be awaited, read or selected
 * on. The file-level suppressions let it reach kotlinx internals such as awaitInternal. With
 * active false the coroutine is created unstarted and runs only once it is started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(InternalCoroutinesApi::class)

package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.selects.SelectClause1
import kotlinx.coroutines.JobSupport

/**
 * Passes true to AbstractCoroutine; await, completed and onAwait only forward to its internal
 * methods.
 */
open class AwaitableCoroutine(context: CoroutineContext, active: Boolean) : AbstractCoroutine<Any?>(context, true, active), Deferred<Any?>
{
    override suspend fun await(): Any?
    {
        return awaitInternal()
    }

    /**
     * This follows Deferred rules: it throws if the job has not completed, and rethrows the
     * failure if the job failed.
     */
    override fun getCompleted(): Any? = (this as JobSupport).getCompletedInternal()

    override val onAwait: SelectClause1<Any?>
        @Suppress("UNCHECKED_CAST") get() = onAwaitInternal as SelectClause1<Any?>
}
