package app.core;

public final class FlowCollector2 implements Flow2 {

    FlowSource source;

    public FlowCollector2(FlowSource source) {
        super();
    }

    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        throw null;
    }
}
