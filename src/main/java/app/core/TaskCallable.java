/*
 * Adapts TaskOwner.runTask to Callable, so each call() delegates to the owner and returns its
 * Task.
 */
package app.core;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {

    public final TaskOwner owner;

    public TaskCallable(TaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public Task<Void> call() {
        return owner.runTask();
    }

}
