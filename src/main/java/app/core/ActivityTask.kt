package app.core

import android.app.Activity
import com.garrilix.common.ad.WarmupController
import java.lang.ref.WeakReference

/**
 * Re-runs a WarmupController entry on the main thread for an activity still alive: kind 0
 * autoInit, any other kind startMode4.
 */
class ActivityTask(private val kind: Int, private val reference: WeakReference<Activity>) : Runnable {
    override fun run() {
        val activity = reference.get() ?: return
        if (kind == 0) WarmupController.autoInit(activity) else WarmupController.startMode4(activity)
    }
}
