// Stand-in for MutexImpl's private owner updater (MutexImpl.owner$FU) of kotlinx-coroutines 1.7.3, which no
// public API reaches: only what the app calls. It writes the mutex's private owner field by reflection.
package kotlinx.coroutines.sync;

import java.lang.reflect.Field;

public final class MutexOwner {
    private static final Field OWNER;

    static {
        try {
            OWNER = MutexImpl.class.getDeclaredField("owner");
            OWNER.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void set(MutexImpl mutex, Object owner) {
        try {
            OWNER.set(mutex, owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
