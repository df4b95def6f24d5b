/*
 * Shared singleton handle that holds nothing. Disposing it does nothing, and it reports no parent
 * job.
 */
package app.core;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.ParentJob;

public final class NonDisposableHandle implements DisposableHandle, ChildHandle {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    private NonDisposableHandle() {
    }

    /**
     * Returning false tells the caller that this handle does not take over the child's
     * cancellation.
     */
    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public void dispose() {
    }

    @Override
    public ParentJob getParent() {
        return null;
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
