package app.core;

/**
 * Runs one TaskQueue entry on its looper: the entry's completion gets the result or the
 * exception, the entry leaves the queue and the next due entry is picked.
 */
public final class PostTask implements Runnable {
    public final int type;
    public final TaskQueue queue;
    public final TaskEntry entry;
    public final LooperThread looper;

    public PostTask(int type, TaskQueue queue, TaskEntry entry, LooperThread looper) {
        this.type = type;
        this.queue = queue;
        this.entry = entry;
        this.looper = looper;
    }

    @Override
    public void run() {
        try {
            entry.completion.setResult(entry.task.call());
        } catch (Exception e) {
            entry.completion.setException(e);
        }
        synchronized (queue.lock) {
            queue.tasks.remove(entry);
            queue.scheduled = false;
        }
        new TaskDispatcher(queue, 18).run();
    }
}
