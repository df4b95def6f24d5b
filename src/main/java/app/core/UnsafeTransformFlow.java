package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class UnsafeTransformFlow implements Flow2 {
    final Flow2 source;
    final Function2 transform;

    public UnsafeTransformFlow(Flow2 flow, Function2 function) {
        this.source = flow;
        this.transform = function;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Collects the source through a collector that applies the transform to each value
        Object m = this.source.collect(
                new kotlinx.coroutines.flow.u3d8(collector, this.transform), continuation);
        // A suspended source must pass COROUTINE_SUSPENDED back to the caller unchanged; any other
        // result means collection finished, so the flow completes with Unit.
        return m == CoroutineSingletons.COROUTINE_SUSPENDED ? m : Unit.INSTANCE;
    }
}
