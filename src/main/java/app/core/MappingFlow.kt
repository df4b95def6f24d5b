/*
 * Cold flow that passes each upstream value through transform before emitting it; nothing runs
 * until collect.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector


class MappingFlow(private val upstream: Flow<Any?>, private val transform: suspend (Any?) -> Any?) : Flow<Any?>
{
    override suspend fun collect(collector: FlowCollector<Any?>)
    {
        upstream.collect { collector.emit(transform(it)) }
    }
}
