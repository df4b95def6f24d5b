package app.core;

import android.content.Context;

/**
 * The process-wide runtime state; context is the application context, set when the app starts.
 */
public final class AppRuntime {
    private static final AppRuntime INSTANCE = new AppRuntime();

    public Context context;

    public static AppRuntime getInstance() {
        return INSTANCE;
    }
}
