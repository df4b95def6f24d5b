package app.core

import com.garrilix.wrapper.ad.exception.JlAdException

/**
 * Told how one ad load ends, and when the ad is shown. A cache task (InterstitialCacheTask) takes
 * the end of the load as run() and onFailed instead.
 */
interface AdLoadListener {
    fun onAdLoaded() = run()

    fun onAdFailed(jlAdException: JlAdException) = onFailed(jlAdException)

    fun onAdShown() {}

    fun run() {}

    fun onFailed(jlAdException: JlAdException) {}

    /** Logs the listener's tag. */
    fun getTag() {}
}
