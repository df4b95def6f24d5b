package app.core;

import com.google.android.gms.tasks.Task;

/**
 * Starts its work and hands back the Task that completes with it (see TaskCallable).
 */
public interface TaskOwner {
    Task<Void> runTask();
}
