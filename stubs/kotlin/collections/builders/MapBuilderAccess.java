// Stand-in for MapBuilder's private slot state of kotlin-stdlib 2.1.0 (length, modCount, presenceArray,
// valuesArray, removeEntryAt), which no public API reaches: only what the app calls, read by reflection.
package kotlin.collections.builders;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class MapBuilderAccess {
    private static final Field LENGTH = field("length");
    private static final Field MOD_COUNT = field("modCount");
    private static final Field PRESENCE_ARRAY = field("presenceArray");
    private static final Field VALUES_ARRAY = field("valuesArray");
    private static final Method REMOVE_ENTRY_AT;

    static {
        try {
            REMOVE_ENTRY_AT = MapBuilder.class.getDeclaredMethod("removeEntryAt", int.class);
            REMOVE_ENTRY_AT.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(String name) {
        try {
            Field field = MapBuilder.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Field field, MapBuilder<?, ?> map) {
        try {
            return field.get(map);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Slots in use, removed ones included. */
    public static int length(MapBuilder<?, ?> map) {
        return (Integer) get(LENGTH, map);
    }

    public static int modCount(MapBuilder<?, ?> map) {
        return (Integer) get(MOD_COUNT, map);
    }

    /** Per slot: the hash index of a live entry, or a negative value for an empty slot. */
    public static int[] presenceArray(MapBuilder<?, ?> map) {
        return (int[]) get(PRESENCE_ARRAY, map);
    }

    public static Object[] valuesArray(MapBuilder<?, ?> map) {
        return (Object[]) get(VALUES_ARRAY, map);
    }

    public static void removeEntryAt(MapBuilder<?, ?> map, int index) {
        try {
            REMOVE_ENTRY_AT.invoke(map, index);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
