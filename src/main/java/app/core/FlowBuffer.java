package app.core;

import kotlinx.coroutines.channels.BufferOverflow;

/**
 * Holds an upstream flow with its extra buffer capacity and overflow policy. The values are stored
 * without checks.
 */
public final class FlowBuffer {
    public final int extraBufferCapacity;
    public final BufferOverflow onBufferOverflow;
    public final BaseKeyed context;
    public final Flow2 upstream;

    public FlowBuffer(Flow2 flow2, int capacity, BufferOverflow overflow, BaseKeyed context) {
        this.upstream = flow2;
        this.extraBufferCapacity = capacity;
        this.onBufferOverflow = overflow;
        this.context = context;
    }
}
