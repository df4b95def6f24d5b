// Stand-in for LockFreeLinkedListNode's private _next updater and finishAdd of kotlinx-coroutines 1.7.3, which
// no public API reaches: only what the app calls, reaching them by reflection.
package kotlinx.coroutines.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Reaches a node's private next-pointer updater and finishAdd by reflection; if either is missing,
 * IllegalStateException is thrown when this class first loads.
 */
public final class LockFreeLinkedListNodes {
    private static final AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Object> NEXT;
    private static final Method FINISH_ADD;

    static {
        try {
            Field field = LockFreeLinkedListNode.class.getDeclaredField("_next$FU");
            field.setAccessible(true);
            NEXT = (AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Object>) field.get(null);
            FINISH_ADD = LockFreeLinkedListNode.class.getDeclaredMethod("finishAdd", LockFreeLinkedListNode.class);
            FINISH_ADD.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** node._next.compareAndSet(expect, update) */
    public static boolean casNext(LockFreeLinkedListNode node, Object expect, Object update) {
        return NEXT.compareAndSet(node, expect, update);
    }

    /** node.finishAdd(next) */
    public static void finishAdd(LockFreeLinkedListNode node, LockFreeLinkedListNode next) {
        try {
            FINISH_ADD.invoke(node, next);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
