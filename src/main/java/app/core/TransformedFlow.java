/*
 * Flow that, on each collection, maps every source item through the transform function and emits
 * the results to the collector.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class TransformedFlow implements Flow {
    final Flow source;
    final Function2 transform;

    public TransformedFlow(Flow source, Function2 transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // A fresh mapped flow is built for each collect call. A suspension marker is passed back;
        // otherwise Unit signals completion.
        Object result = FlowKt.map(source, transform).collect(collector, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
