/*
 * Wraps an upstream Flow as a kotlinx ChannelFlowOperator, so buffer, flowOn and similar operators
 * fuse into it instead of stacking new stages. The file-level suppressions and opt-in give access
 * to those internal coroutine APIs. Collection goes straight to the upstream flow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
@file:OptIn(InternalCoroutinesApi::class)

package app.core

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.InternalCoroutinesApi

class BufferedChannelFlow(
    flow: Flow<Any?>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    overflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowOperator<Any?, Any?>(flow, context, capacity, overflow) {
    /**
     * Called during fusion to rebuild with the merged context, capacity and overflow; the upstream
     * flow stays the same.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<Any?> {
        return BufferedChannelFlow(flow, context, capacity, onBufferOverflow)
    }

    override suspend fun flowCollect(collector: FlowCollector<Any?>) {
        flow.collect(collector)
    }

    override fun dropChannelOperators(): Flow<Any?> = flow
}
