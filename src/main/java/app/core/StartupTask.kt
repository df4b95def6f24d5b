/*
 * Runs one of several startup actions on a Runnable's thread, chosen by the task type given with
 * the context; each type calls one reporting or engine-setup entry, and any unlisted type falls
 * through to b.start.
 */
package app.core

import android.content.Context
import com.garrilix.common.push.PushRecallEventReporter
import com.jinglingmobsec.sdk.http.CronetEngineManager
import com.sigmob.sdk.base.services.b

class StartupTask(
    private val context: Context,
    private val taskType: Int
) : Runnable {

    companion object {
        const val TYPE_PUSH_PENDING_RECALL = 0
        const val TYPE_CRONET_USER = 1
        const val TYPE_CRONET_VIEW = 2
    }

    override fun run() {
        when (taskType) {
            TYPE_PUSH_PENDING_RECALL -> {
                // The pending context is cleared before reporting, and the recall is reported as a
                // warm start.
                PushRecallEventReporter.pendingContext = null
                PushRecallEventReporter.reportRecall(context, isColdStart = false)
            }

            TYPE_CRONET_USER -> {
                CronetEngineManager.user(context)
            }

            TYPE_CRONET_VIEW -> {
                CronetEngineManager.View(context)
            }

            else -> {
                b.start(context)
            }
        }
    }
}
