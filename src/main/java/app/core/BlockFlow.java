/*
 * Flow whose collection runs a stored suspending block with the collector and continuation.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class BlockFlow extends kotlinx.coroutines.flow.AbstractFlow {
    private final Function2<FlowCollector, Continuation, Object> block;

    public BlockFlow(Function2<? super FlowCollector, ? super Continuation, ? extends Object> block) {
        super();
        this.block = (Function2<FlowCollector, Continuation, Object>) block;
    }

    @Override
    public Object collectSafely(FlowCollector collector, Continuation continuation) {
        // A COROUTINE_SUSPENDED marker is handed back so the caller suspends. Any other result of
        // the block is dropped and Unit is returned, which marks collection as complete.
        Object result = this.block.invoke(collector, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
