package app.core

import android.os.SystemClock
import com.garrilix.lib_ad_garrilix_interface.constans.AdType
import java.util.concurrent.ConcurrentHashMap

/**
 * Statistics of the reward sessions: the last network and failure code per ad type, and the
 * diagnostic reports.
 */
object RewardStats {
    val lastNetwork = ConcurrentHashMap<AdType, String>()
    val lastFailCode = ConcurrentHashMap<AdType, Int>()

    /** Code of a network name; 0 for an unknown or missing one. */
    fun networkCode(networkName: String?): Int = when (networkName?.lowercase()) {
        "pangle", "csj" -> 1
        "gdt" -> 2
        "ks" -> 3
        "baidu" -> 4
        "sigmob" -> 5
        else -> 0
    }

    fun report(eventId: Int, code: Int, duration: Long, key: Long, type: Int) {
        ReportBridge.instance.report(eventId, code, duration, key, type)
    }

    /** Milliseconds since an elapsedRealtime() time, never below 0. */
    fun elapsedSince(time: Long): Long = MathUtils.coerceAtLeast(SystemClock.elapsedRealtime() - time, 0L)

    /** The ad type of the latest show request. */
    @Volatile
    var currentType: AdType? = null

    fun markType(adType: AdType) {
        currentType = adType
    }

    fun newToken(): Token = Token(SystemClock.elapsedRealtime())

    /** True for the first outcome of a token only, which settles it with code. */
    fun shouldDeliver(token: Token, code: Int): Boolean = token.lastTimestamp.compareAndSet(Long.MIN_VALUE, code.toLong())

    fun recordNetwork(adType: AdType, networkName: String?) {
        if (networkName != null) lastNetwork[adType] = networkName
    }

    fun recordFailCode(adType: AdType, code: Int) {
        lastFailCode[adType] = code
    }

    /** Settles the session with code unless it is already settled. */
    fun markFinished(session: Token?, code: Int) {
        session?.lastTimestamp?.compareAndSet(Long.MIN_VALUE, code.toLong())
    }
}
