package app.core

import android.app.Activity
import com.garrilix.common.ad.WarmupController
import java.lang.ref.WeakReference

/**
 * A mode-4 reward show moved to the main thread (WarmupController.showMode4Reward); a host that is
 * gone by then fails the show with -10.
 */
class ShowRewardTask(
    private val reference: WeakReference<Activity>,
    private val token: Token,
    private val callback: AdCallback?,
    private val scene: AdScene,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val activity = reference.get()
        if (activity == null) {
            WarmupController.reportShowFailure(token, callback, -10, "模式4广告宿主已销毁")
            return
        }
        WarmupController.showMode4Reward(activity, scene, callback, token)
    }
}
