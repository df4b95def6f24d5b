/*
 * Gives Java callers static entry points for starting a coroutine in a scope, optionally on a
 * chosen dispatcher.
 */
package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 在给定作用域（可指定调度器）启动协程
 */
object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /**
     * The dispatcher is added to the scope's context for this coroutine only.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(dispatcher, block = block)
}
