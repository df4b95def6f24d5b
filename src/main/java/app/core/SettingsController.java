package app.core;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracks which observed settings changed since they were last read.
 */
public final class SettingsController {
    /** Change types whose settings must be read again. */
    public static final Set<Integer> changedTypes = ConcurrentHashMap.newKeySet();

    /**
     * Marks the setting of changeType as changed; key names it when known.
     */
    public static void notifyChanged(int changeType, String key) {
        changedTypes.add(changeType);
    }
}
