package app.core;

public final class StateUpdateDesc extends AtomicOpDesc {
    final kotlinx.coroutines.u1242 outer;
    final Object expected;

    @Override
    public Object prepare(Object op) {
        return prepare((kotlinx.coroutines.internal.u11f3) op);
    }

    public Object prepare(kotlinx.coroutines.internal.u11f3 op) {
        // Compares by reference: null lets the operation proceed, and anything else is the failure
        // marker.
        return this.outer.getState$kotlinx_coroutines_core() == this.expected ? null : ConditionHolder.getCONDITION_FALSE();
    }

    public StateUpdateDesc(
        kotlinx.coroutines.internal.u11f3 opp,
        kotlinx.coroutines.u1242 outer,
        Object expected
    ) {
        super(opp);
        this.outer = outer;
        this.expected = expected;
    }
}
