package app.core;

import java.util.ArrayDeque;

/**
 * Entries waiting for their time, run one at a time on the host's looper: TaskDispatcher case 18
 * picks a due entry and marks the queue scheduled; PostTask runs it and picks the next.
 */
public final class TaskQueue {
    public final Object lock = new Object();
    public final ArrayDeque<TaskEntry> tasks = new ArrayDeque<>();
    public boolean scheduled;
    public DispatchHost host;
}
