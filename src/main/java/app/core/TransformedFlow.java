package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class TransformedFlow implements Flow2 {
    final Flow2 source;
    final Function2 transform;

    public TransformedFlow(Flow2 source, Function2 transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Returns the suspension marker unchanged so the caller suspends. Any finished result
        // becomes Unit.
        Object collectFrom = source.collect(new kotlinx.coroutines.flow.ue30(collector, transform), continuation);
        if (collectFrom == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collectFrom;
        }
        return Unit.INSTANCE;
    }
}
