package app.core;

import com.google.android.gms.tasks.Task;

/**
 * Initializes asynchronously; the Task completes once initialization is done (see InitTaskCallable).
 */
public interface StartupInitializer {
    Task<Void> initAsync();
}
