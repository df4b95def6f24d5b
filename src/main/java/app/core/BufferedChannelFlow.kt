package app.core

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

class BufferedChannelFlow(
    flow: Flow2,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    overflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowOperator(flow, context, capacity, overflow) {
    /**
     * Fusion with later buffer or context operators rebuilds around the same upstream flow.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow {
        return BufferedChannelFlow(flow, context, capacity, onBufferOverflow)
    }

    override suspend fun flowCollect(collector: FlowCollector<*>) {
        flow.collect(collector)
    }

    /**
     * With the channel operators removed, only the bare upstream flow is left.
     */
    override fun dropChannelOperators(): Flow2 = flow
}
