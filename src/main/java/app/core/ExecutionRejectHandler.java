package app.core;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs a task the pool rejects on the submitting thread, unless the pool is shut down.
 */
public final class ExecutionRejectHandler extends ThreadPoolExecutor.CallerRunsPolicy {
}
