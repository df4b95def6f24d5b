/*
 * Describes one named task: a Callable, a background flag and a timeout in milliseconds. Each
 * entry creates its own TaskCompletionSource, whose Task can be handed out before the callable has
 * run.
 */
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class TaskEntry {
    public final boolean background;

    public final TaskCompletionSource completion;

    public final String name;
    public final long timeoutMs;
    public final Callable task;

    public TaskEntry(String name, Callable callable, boolean background, long timeoutMs) {
        this.completion = new TaskCompletionSource();
        this.name = name;
        this.task = callable;
        this.background = background;
        this.timeoutMs = timeoutMs;
    }
}
