package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Call;

/**
 * The listener registered for each in-flight call; a result is handed to it once.
 */
public final class RequestOwner {
    public final Map<Call, ValueChangeListener> listeners = new ConcurrentHashMap<>();

    /** Takes the call's listener out, null when none is registered (or it already had its result). */
    public static ValueChangeListener getListener(RequestOwner owner, Call call) {
        return owner.listeners.remove(call);
    }
}
