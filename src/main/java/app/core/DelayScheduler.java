/*
 * Timing contract for coroutine code: suspend for a delay, run a block after a timeout with a
 * handle to dispose it, or resume a cancellable continuation later.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

public interface DelayScheduler {
    Object delay(long timeMillis, Continuation $completion);

    DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context);

    void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation resumeTask);
}
