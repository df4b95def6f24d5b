package app.core

import com.garrilix.wrapper.ad.exception.JlAdException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Fails an interstitial load that has not ended in time. completed is shared with the load's
 * callback, so only the first of them answers.
 */
class TimeoutTask(
    private val completed: AtomicBoolean,
    private val callback: (Boolean, FullScreenVideoAd?, JlAdException?) -> Unit
) : Runnable {
    override fun run() {
        if (synchronized(completed) { completed.compareAndSet(false, true) }) {
            MathUtil.invokeWithAdException(-1, "插全屏广告加载超时", callback, false, null)
        }
    }
}
