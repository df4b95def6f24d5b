/*
 * Callable that, when invoked, starts the owner's asynchronous initialization and returns that
 * Task.
 */
package app.core;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public final class InitTaskCallable implements Callable {
    public final StartupInitializer owner;

    public InitTaskCallable(StartupInitializer owner) {
        this.owner = owner;
    }

    @Override
    public Task<Void> call() {
        return owner.initAsync();
    }
}
