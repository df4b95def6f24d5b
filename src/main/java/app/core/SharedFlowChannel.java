/*
 * Declares a hot flow that can be both collected and emitted into, adding non-suspending emission,
 * a replay cache reset and a live subscriber count to SharedFlow and FlowCollector.
 */
package app.core;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * SharedFlowChannel - Combined SharedFlow source and FlowCollector channel.
 */
public interface SharedFlowChannel extends SharedFlow, FlowCollector {
    @Override
    Object collect(FlowCollector flowCollector, Continuation continuation);

    @Override
    Object emit(Object obj, Continuation continuation);

    @Override
    List getReplayCache();

    StateFlow getSubscriptionCount();

    void resetReplayCache();

    boolean tryEmit(Object obj);
}
