// Stand-in for MutexImpl's private owner updater (MutexImpl.owner$FU) of kotlinx-coroutines 1.7.3, which no
// public API reaches: only what the app calls, reaching the updater by reflection.
package kotlinx.coroutines.sync;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class MutexOwner {
    private static final AtomicReferenceFieldUpdater<MutexImpl, Object> OWNER;

    static {
        try {
            Field field = MutexImpl.class.getDeclaredField("owner$FU");
            field.setAccessible(true);
            OWNER = (AtomicReferenceFieldUpdater<MutexImpl, Object>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void set(MutexImpl mutex, Object owner) {
        OWNER.set(mutex, owner);
    }
}
