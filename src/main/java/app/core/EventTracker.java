/*
 * Lazily builds one process-wide holder of the private "event_tracker" preferences file; put
 * stores a string and writes it to disk asynchronously through apply.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the values the pay page hands over, in the app's preferences.
 */
public final class EventTracker {
    private static EventTracker instance;

    public final SharedPreferences preferences;

    private EventTracker(Context context) {
        // Uses the application context, so the singleton keeps no reference to the caller's
        // activity.
        preferences = context.getApplicationContext().getSharedPreferences("event_tracker", Context.MODE_PRIVATE);
    }

    public static synchronized EventTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EventTracker(context);
        }
        return instance;
    }

    public final void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
