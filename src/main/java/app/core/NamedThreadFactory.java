package app.core;

import java.util.concurrent.ThreadFactory;

/**
 * Names each thread after the pool, numbered from ThreadPools.threadCounter, e.g. "JL-Global-1".
 */
public final class NamedThreadFactory implements ThreadFactory {
    private final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name + "-" + ThreadPools.threadCounter.incrementAndGet());
    }
}
