/*
 * Picks a location provider and fetches one current fix, delivering every result through runners
 * on the main thread. requestLocation checks the system service first, then the provider, and only
 * then asks LocationManagerCompat for a fix.
 */
package com.daltalin.gm.util

import android.content.Context
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.location.LocationManagerCompat
import app.core.LocationCallbackRunner
import app.core.LocationErrorRunner
import app.core.LocationJsBridge

/**
 * 定位辅助：可用的定位方式，优先 GPS，其次网络；都不可用为 null
 */
object LocationHelper {
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getAvailableProvider(context: Context): String? {
        // Null when the service is missing or is not a LocationManager.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        // The list order gives GPS priority over network.
        return listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) }
    }

    /**
     * One fix of the available provider for callback, on the main thread; else its error: no
     * LocationManager (3), no enabled provider (1), permission refused (2), no fix (4).
     */
    @JvmStatic
    fun requestLocation(context: Context, callback: LocationJsBridge) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: return run { mainHandler.post(LocationErrorRunner(callback, 3)) }
        val provider = getAvailableProvider(context) ?: return run { mainHandler.post(LocationErrorRunner(callback, 1)) }
        try {
            // The executor is mainHandler::post, so the result lambda already runs on the main
            // thread and calls run() directly. No cancellation signal is passed.
            LocationManagerCompat.getCurrentLocation(manager, provider, null, mainHandler::post) {
                (if (it != null) LocationCallbackRunner(callback, it, 0) else LocationErrorRunner(callback, 4)).run()
            }
        } catch (e: SecurityException) {
            // Raised when location permission is missing at the time of the call.
            mainHandler.post(LocationErrorRunner(callback, 2))
        } catch (e: Exception) {
            mainHandler.post(LocationCallbackRunner(callback, e, 1))
        }
    }
}
