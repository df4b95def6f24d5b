/*
 * Lazily builds one shared thread pool sized from the processor count, and classifies
 * out-of-memory errors raised while starting threads. The pool limits and queue come from the
 * static initializer, so getExecutor must run after class loading, which the language guarantees.
 * The synchronized getExecutor creates the executor on first call and returns the same instance
 * afterwards.
 */
package app.core;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public abstract class ThreadPools {
    public static final int corePoolSize;
    public static final ExecutionRejectHandler rejectionHandler;
    public static ThreadPoolExecutor executor;
    public static final LinkedBlockingQueue<Runnable> workQueue;
    public static final int maxPoolSize;
    public static final AtomicLong threadCounter;

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // With 4 processors the core size is 5 and the maximum is 9.
        corePoolSize = availableProcessors + 1;
        maxPoolSize = (availableProcessors * 2) + 1;
        // Once core threads are busy, up to 60 tasks wait here before extra threads start; past
        // the maximum, the rejection handler receives the task.
        workQueue = new LinkedBlockingQueue<>(60);
        threadCounter = new AtomicLong(0L);
        rejectionHandler = new ExecutionRejectHandler();
    }

    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            // Threads above the core count end after one idle second.
            executor = new ThreadPoolExecutor(
                    corePoolSize, maxPoolSize, 1L, TimeUnit.SECONDS,
                    workQueue, new NamedThreadFactory("JL-Global"), rejectionHandler);
        }
        return executor;
    }

    // True if the error comes from failing to start a native thread
    public static boolean isThreadCreationFailure(OutOfMemoryError e) {
        // The message is checked first, lower-cased with a fixed locale so matching does not
        // depend on the default locale.
        String message = e.getMessage();
        if (message != null) {
            String lowerCase = message.toLowerCase(Locale.US);
            if (lowerCase.contains("pthread_create") || lowerCase.contains("unable to create new native thread")) {
                return true;
            }
        }
        // Falls back to the stack trace for errors without a matching message, looking for a
        // Thread start frame.
        for (StackTraceElement stackTraceElement : e.getStackTrace()) {
            if ("java.lang.Thread".equals(stackTraceElement.getClassName())
                    && ("start".equals(stackTraceElement.getMethodName()) || "start0".equals(stackTraceElement.getMethodName())
                    || "nativeCreate".equals(stackTraceElement.getMethodName()))) {
                return true;
            }
        }
        return false;
    }
}
