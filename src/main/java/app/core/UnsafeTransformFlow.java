/*
 * Presents a source flow with a transform applied to each element as a new flow. Nothing runs
 * until collect is called, and each collection re-collects the source through FlowKt.map.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class UnsafeTransformFlow implements Flow {
    final Flow source;
    final Function2 transform;

    public UnsafeTransformFlow(Flow flow, Function2 function) {
        this.source = flow;
        this.transform = function;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Collects the source through a collector that applies the transform to each value
        Object result = FlowKt.map(this.source, this.transform).collect(
                collector, continuation);
        // The suspension marker is returned unchanged so the caller suspends; any other completion
        // result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
