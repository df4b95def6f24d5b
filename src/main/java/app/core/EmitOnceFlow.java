package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

public final class EmitOnceFlow implements Flow2 {
    final Function0 function;

    public EmitOnceFlow(Function0 function) {
        this.function = function;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object emit = collector.emit(function.invoke(), continuation);
        // The suspend marker is passed through so the caller suspends; any other result means
        // collection finished, reported as Unit.
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }
}
