package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the registry whose listeners IntDispatchRunnable case 12 walks.
 */
public final class ListenerHolder {
    public final Registry host = new Registry();

    public static final class Registry {
        public final CopyOnWriteArrayList<ListenerItem> listeners = new CopyOnWriteArrayList<>();
    }
}
