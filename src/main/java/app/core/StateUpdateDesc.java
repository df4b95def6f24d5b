/*
 * Atomic-operation descriptor for a JobSupport whose prepare step passes only while the job's
 * current state is still the exact expected object.
 */
package app.core;

import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.internal.LockFreeLinkedListKt;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class StateUpdateDesc extends AtomicOpDesc {
    final JobSupport outer;
    final Object expected;

    public Object prepare(LockFreeLinkedListNode op) {
        // Uses reference comparison, not equals; a mismatch returns CONDITION_FALSE.
        return this.outer.getState$kotlinx_coroutines_core() == this.expected ? null : LockFreeLinkedListKt.getCONDITION_FALSE();
    }

    public StateUpdateDesc(
        LockFreeLinkedListNode opp,
        JobSupport outer,
        Object expected
    ) {
        super(opp);
        this.outer = outer;
        this.expected = expected;
    }
}
