/*
 * Wraps a select instance so that a mutex lock clause records its owner when chosen. Every call
 * passes through to the wrapped select; the two selection paths also store the owner on the mutex.
 * The owner is written before forwarding in the registration path but only after a successful
 * trySelect, so a losing clause never changes the mutex owner.
 */
package app.core;

import kotlinx.coroutines.sync.MutexImpl;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.selects.SelectInstanceInternal;
import kotlinx.coroutines.sync.MutexOwner;

public final class OwnerSelectDelegate implements SelectInstanceInternal {
    final MutexImpl mutex;
    public final Object owner;
    public final SelectInstanceInternal select;

    public OwnerSelectDelegate(MutexImpl mutex, SelectInstanceInternal select, Object owner) {
        this.mutex = mutex;
        this.select = select;
        this.owner = owner;
    }

    @Override
    public void disposeOnCompletion(DisposableHandle disposableHandle) {
        select.disposeOnCompletion(disposableHandle);
    }

    @Override
    public CoroutineContext getContext() {
        return select.getContext();
    }

    @Override
    public void invokeOnCancellation(Segment segment, int index) {
        select.invokeOnCancellation(segment, index);
    }

    @Override
    public void selectInRegistrationPhase(Object internalResult) {
        // The owner is set before forwarding, so it is already recorded when the select resumes
        // with this result.
        MutexOwner.set(mutex, owner);
        select.selectInRegistrationPhase(internalResult);
    }

    @Override
    public boolean trySelect(Object clauseObject, Object result) {
        boolean selected = select.trySelect(clauseObject, result);
        // A failed selection leaves the mutex owner untouched.
        if (selected) {
            MutexOwner.set(mutex, owner);
        }
        return selected;
    }
}
