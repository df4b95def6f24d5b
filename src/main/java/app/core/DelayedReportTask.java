/*
 * Runnable that reports a warmup event only if the generation it was created for is still current.
 * This makes a delayed report a no-op once WarmupController's auto-init generation has moved on.
 */
package app.core;

import android.os.SystemClock;

import com.garrilix.common.ad.WarmupController;

public final class DelayedReportTask implements Runnable {

    public final long expectedToken;
    public final long startElapsedMs;
    public final int attempt;

    public DelayedReportTask(long expectedToken, long startElapsedMs, int attempt) {
        this.expectedToken = expectedToken;
        this.startElapsedMs = startElapsedMs;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        long token = this.expectedToken;
        WarmupController warmupController = WarmupController.INSTANCE;
        if (token == warmupController.getAutoInitGeneration().get()) {
            // Elapsed time since startElapsedMs is taken from elapsedRealtime and passed through
            // clampNonNegative. The attempt is reported one-based, so attempt 0 is sent as 1.
            long elapsedMs = MathUtils.clampNonNegative(SystemClock.elapsedRealtime() - this.startElapsedMs, 0);
            int processType = ProcessInfo.currentId();
            warmupController.reportWarmupEvent(19, processType, this.attempt + 1, elapsedMs);
        }
    }
}
