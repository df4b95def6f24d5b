package app.core;

import java.util.List;

/**
 * SharedFlowChannel - Combined SharedFlow source and FlowCollector channel.
 */
public interface SharedFlowChannel extends SharedFlowSource, FlowCollector {
    /**
     * Both methods take a Continuation and return Object, the form suspending functions have when
     * seen from Java.
     */
    @Override
    Object collect(FlowCollector flowCollector, Continuation continuation);

    @Override
    Object emit(Object obj, Continuation continuation);

    @Override
    List getReplayCache();

    SubscriptionCounter getSubscriptionCount();

    void resetReplayCache();

    boolean tryEmit(Object obj);
}
