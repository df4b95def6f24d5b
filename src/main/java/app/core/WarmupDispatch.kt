package app.core

import android.app.Activity
import com.garrilix.common.ad.WarmupController
import com.garrilix.common.ad.mode.Mode4WarmupRecoverySignal
import java.lang.ref.WeakReference

/**
 * Main-thread work of WarmupController. Kind 10 (an activity and a reward placement) queues a
 * preload of the placement unless one is pending; kind 11 (a signal) hands the signal to
 * onRecoverySignal.
 */
class WarmupDispatch private constructor(
    private val reference: WeakReference<out Activity?>,
    private val placementId: String?,
    private val signal: Mode4WarmupRecoverySignal?,
    private val kind: Int,
) : Runnable {
    constructor(reference: WeakReference<Activity>, placementId: String, kind: Int) : this(reference, placementId, null, kind)

    constructor(signal: Mode4WarmupRecoverySignal, reference: WeakReference<Activity?>, kind: Int) : this(reference, null, signal, kind)

    override fun run() {
        if (kind == 11) {
            WarmupController.onRecoverySignal(signal!!, reference.get())
            return
        }
        val activity = WarmupController.aliveActivity(reference.get()) ?: return
        val placement = placementId ?: return
        val request = PreloadRequest(WeakReference(activity), placement, WarmupController.budgetForDevice(activity))
        if (WarmupController.pendingPreloads.putIfAbsent(placement, request) == null) {
            WarmupController.schedulePreload(placement, request)
        }
    }
}
