package app.core

import com.garrilix.wrapper.ad.exception.JlAdException

/**
 * Told how one ad load ends, and when the ad is shown.
 */
interface AdLoadListener {
    fun onAdLoaded()

    fun onAdFailed(jlAdException: JlAdException)

    fun onAdShown()
}
