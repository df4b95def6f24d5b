/*
 * Drops leading values while predicate holds, then passes the first failing value and all later
 * ones through without calling predicate again.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class DropWhileFlow(
    private val flow: Flow<*>,
    private val predicate: suspend (Any) -> Boolean) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // The flag is created for each collect call, so every new collection starts dropping
        // again; a null element throws at the !! below.
        val fall = Ref.BooleanRef()
        flow.collect { if (fall.element || !predicate(it!!)) { fall.element = true; collector.emit(it!!) } }
    }
}
