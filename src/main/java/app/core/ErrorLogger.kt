package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.garrilix.wrapper.ad.cache.AdCacheTaskRelation
import kotlin.math.roundToInt

/**
 * Error logging and the app-state checks that go with it.
 */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    @JvmStatic
    fun log(e: Throwable?) {
        Log.e(TAG, e?.message, e)
    }

    @JvmStatic
    fun logError(e: Throwable?) = log(e)

    /** The application context, or the context itself when it has none. */
    @JvmStatic
    fun toAppContext(context: Context): Context = context.applicationContext ?: context

    /** Nothing to set up: logging needs no context. */
    @JvmStatic
    fun init(context: Context) = Unit

    /**
     * True when the active network can reach the internet.
     */
    @JvmStatic
    fun checkNetwork(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * True while at least one of the app's activities is started.
     */
    @JvmStatic
    fun isAppForeground(context: Context?): Boolean = AppExitManager.getInstance().startedCount > 0

    /** [value] rounded to the nearest whole number, e.g. a percentage for a progress bar. */
    @JvmStatic
    fun toPercent(value: Float): Int = value.roundToInt()

    /** How a finished cache load of source relates to current, its placement's current request. */
    @JvmStatic
    fun relationOf(source: SourceInfo, current: SourceInfo?): AdCacheTaskRelation = when {
        current == null || current != source -> AdCacheTaskRelation.INCOMPATIBLE_POOL
        current === source -> AdCacheTaskRelation.SAME_TASK
        else -> AdCacheTaskRelation.SAME_POOL
    }
}
