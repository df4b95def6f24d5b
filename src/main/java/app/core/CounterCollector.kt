/*
 * Counts emitted flow values into a shared IntRef and ignores the values themselves.
 */
package app.core

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class CounterCollector(private val counter: Ref.IntRef) : FlowCollector<Any?>
{
    override suspend fun emit(value: Any?)
    {
        counter.element = counter.element + 1
    }
}
