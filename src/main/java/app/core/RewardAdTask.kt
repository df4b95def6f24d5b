/*
 * Runnable that holds every argument for one RewardAdCacheManager.tryShow call and makes that call
 * when run. It always passes true as the sixth argument.
 */
package app.core

import android.app.Activity

import com.garrilix.wrapper.ad.reward.RewardAdCacheManager

class RewardAdTask(
    private val mediaId: String,
    private val activity: Activity,
    private val extras: Map<String, Any?>?,
    private val callback: RewardAdCallback?,
    private val requestType: Int,
    private val uid: Long,
    private val block: Function3<Long, String, Boolean, Unit>
) : Runnable {

    override fun run() {
        RewardAdCacheManager.tryShow(
            mediaId,
            activity,
            extras,
            callback,
            requestType,
            true,
            uid,
            block
        )
    }
}
