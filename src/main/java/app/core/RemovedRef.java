/*
 * Holds one linked-list node reference in an immutable wrapper whose string form labels it as
 * removed.
 */
package app.core;

public final class RemovedRef {
    public final kotlinx.coroutines.internal.LockFreeLinkedListNode ref;

    public RemovedRef(kotlinx.coroutines.internal.LockFreeLinkedListNode ref) {
        this.ref = ref;
    }

    @Override
    public String toString() {
        return "Removed[" + this.ref + "]";
    }
}
