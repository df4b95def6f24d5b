package core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.garrilix.wrapper.ad.bidding.rri.RRIBiddingAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.lang.ref.WeakReference

/**
 * Follows the host of a mode-4 show: back on the host after the ad, the winner may start its
 * follow-up interstitial; when the host is destroyed the show is cancelled.
 */
class ShowLifecycleCallbacks(
    private val host: WeakReference<Activity>,
    private val ad: RRIBiddingAd,
    private val application: Application,
    private val scope: CoroutineScope,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        if (activity === host.get()) ad.tryShowInterstitial(false)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity !== host.get()) return
        application.unregisterActivityLifecycleCallbacks(this)
        scope.cancel()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
