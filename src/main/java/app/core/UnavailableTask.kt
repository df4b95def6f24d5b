package app.core

import com.daltalin.gm.viewmodel.manager.GMConfigManager
import java.lang.ref.WeakReference

/**
 * The licence check refused: it is asked again after delayMillis up to maxRetries times, then the
 * page is told. Nothing happens once the manager is gone.
 */
class UnavailableTask(
    private val managerRef: WeakReference<GMConfigManager>,
    private val reason: UnavailableReason,
    private val maxRetries: Int,
    private val delayMillis: Long,
) : Runnable {
    override fun run() {
        val manager = managerRef.get() ?: return
        if (manager.retryCount < maxRetries) {
            manager.retryCount++
            MainThreadDispatcher.post(DeferredAction(manager, 3), delayMillis)
        } else {
            GMConfigManager.notifyLicenseFailed(manager, reason.task.logName)
        }
    }
}
