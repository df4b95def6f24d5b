package com.daltalin.gm.util

import android.content.Context
import android.location.LocationManager

/**
 * 定位辅助：可用的定位方式，优先 GPS，其次网络；都不可用为 null
 */
object LocationHelper {
    @JvmStatic
    fun getAvailableProvider(context: Context): String? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) }
    }
}
