package app.core;

import kotlinx.coroutines.sync.MutexImpl;

/**
 * Forwards everything to the wrapped select, and also records owner on the mutex whenever this
 * select takes the lock.
 */
public final class OwnerSelectDelegate implements SelectInstance {
    final MutexImpl mutex;
    public final Object owner;
    public final SelectInstance select;

    public OwnerSelectDelegate(MutexImpl mutex, SelectInstance select, Object obj) {
        this.mutex = mutex;
        this.select = select;
        this.owner = obj;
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
    public void invokeOnCancellation(CancelCallback cancelCallback, int i) {
        select.invokeOnCancellation(cancelCallback, i);
    }

    @Override
    public void selectInRegistrationPhase(Object obj) {
        // In the registration phase the lock is acquired at once, so owner is set before
        // forwarding.
        MutexImpl.owner$FU.set(mutex, owner);
        select.selectInRegistrationPhase(obj);
    }

    @Override
    public boolean trySelect(Object obj, Object obj2) {
        boolean trySelect = select.trySelect(obj, obj2);
        // Owner is only written when the select succeeds; a failed attempt leaves the mutex
        // untouched.
        if (trySelect) {
            MutexImpl.owner$FU.set(mutex, owner);
        }
        return trySelect;
    }
}
