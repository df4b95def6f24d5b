package app.core

import android.os.Build
import android.provider.Settings
import com.garrilix.common.app.JlApp

/** A snapshot of the device's identifying properties. */
class DeviceData(val values: MutableMap<String, String>)

/** Collects the device's properties for the fingerprint. */
object DeviceDataCollector {
    fun collect(): DeviceData = DeviceData(
        linkedMapOf(
            "brand" to Build.BRAND,
            "model" to Build.MODEL,
            "sdk" to Build.VERSION.SDK_INT.toString(),
            "android_id" to (Settings.Secure.getString(JlApp.instance.contentResolver, Settings.Secure.ANDROID_ID) ?: ""),
        )
    )
}

/** One collection run (DispatchRunnable type 16), for the request it belongs to. */
class CollectTask(val requestId: Long)
