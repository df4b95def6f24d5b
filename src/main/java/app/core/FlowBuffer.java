/*
 * Carries the settings for buffering a flow: the upstream flow, extra buffer capacity, overflow
 * policy and coroutine context, all in final fields with no behaviour of their own.
 */
package app.core;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

public final class FlowBuffer {
    public final int extraBufferCapacity;
    public final BufferOverflow onBufferOverflow;
    public final CoroutineContext context;
    public final Flow upstream;

    public FlowBuffer(Flow upstream, int capacity, BufferOverflow overflow, CoroutineContext context) {
        this.upstream = upstream;
        this.extraBufferCapacity = capacity;
        this.onBufferOverflow = overflow;
        this.context = context;
    }
}
