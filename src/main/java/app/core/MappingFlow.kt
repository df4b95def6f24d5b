package app.core

import kotlinx.coroutines.flow.u936

class MappingFlow(private val upstream: Flow2<Any?>, private val transform: suspend (Any?) -> Any?) : Flow2<Any?>
{
    override suspend fun collect(collector: FlowCollector<Any?>)
    {
        // Upstream is collected once per collect call, each value passing through transform.
        upstream.collect(u936(collector, transform))
    }
}
