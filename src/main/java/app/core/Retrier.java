package app.core;

import java.util.concurrent.Callable;

/**
 * A task that can be tried again.
 */
public final class Retrier {
    public final Callable<?> task;

    public Retrier(Callable<?> task) {
        this.task = task;
    }

    /**
     * Runs the task once more; what it throws reaches the caller.
     */
    public static void retry(Retrier retrier) throws Exception {
        retrier.task.call();
    }
}
