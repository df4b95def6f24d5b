package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class FlattenConcatFlow implements Flow {
    final Flow upstream;

    public FlattenConcatFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Collection goes through the wrapped collector and the upstream flow.
        Object collect = FlowKt.flattenConcat(upstream).collect(collector, continuation);
        // The suspension marker is passed back unchanged so the caller suspends. Any completed
        // result becomes Unit.INSTANCE.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
