package app.core

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

/**
 * A loaded (or loading) ad of the wrapper, with the ecpm details of its network.
 */
abstract class AdInfo {
    /** Extras of the ad's config. */
    var baseExtras: Map<String, Any?>? = null

    /** 0 idle; the subclasses set 1 loading, 2 loaded, -1 load failed, -2 show failed. */
    @Volatile
    var state = 0

    /** SystemClock.elapsedRealtime() when the ad loaded. */
    var loadedAtMillis = 0L

    /** Told when the current load ends. */
    @Volatile
    var adEventListener: AdLoadListener? = null

    open val extras: Map<String, Any?>
        get() = baseExtras ?: emptyMap()

    open fun getBestEcpm(): MediationAdEcpmInfo? = null

    open fun getShowEcpm(): MediationAdEcpmInfo? = null

    /** The best ecpm as a whole number; 0 when there is none. */
    open val price: Long
        get() = getBestEcpm()?.ecpm?.toDoubleOrNull()?.toLong() ?: 0L

    open val showEcpmInfo: MediationAdEcpmInfo?
        get() = getShowEcpm()

    open val ecpmInfo: MediationAdEcpmInfo?
        get() = getBestEcpm()

    /** extras without the null values. */
    @Suppress("UNCHECKED_CAST")
    open val extraInfo: Map<String, Any>
        get() = extras.filterValues { it != null } as Map<String, Any>

    companion object {
        /** e.g. 125000 ms gives "2分5秒". */
        fun formatDuration(millis: Long): String = "${millis / 60000}分${millis / 1000 % 60}秒"
    }
}
