/*
 * A cold Flow that emits one value per collection. Each collect calls the stored function again
 * and emits its result, so the value is never cached between collectors.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitOnceFlow implements Flow {
    final Function0 function;

    public EmitOnceFlow(Function0 function) {
        this.function = function;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = collector.emit(function.invoke(), continuation);
        // When emit suspends, the suspension marker must be returned unchanged so the coroutine
        // machinery resumes later. Otherwise collection finished synchronously and Unit is the
        // result.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
