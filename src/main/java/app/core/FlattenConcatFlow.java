package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlattenConcatFlow implements CollectableFlow {
    final CollectableFlow upstream;

    public FlattenConcatFlow(CollectableFlow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(ValueCollector collector, CoroutineContinuation continuation) {
        // Collection goes through the wrapped collector and the upstream flow.
        Object collect = upstream.collect(new kotlinx.coroutines.flow.u7e8(collector), continuation);
        // The suspension marker is passed back unchanged so the caller suspends. Any completed
        // result becomes UnitResult.INSTANCE.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : UnitResult.INSTANCE;
    }
}
