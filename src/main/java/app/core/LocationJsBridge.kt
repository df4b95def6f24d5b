/*
 * Builds location results and errors as JSON strings and passes them to the callback given at
 * construction. Success payloads carry the coordinates, provider, wall-clock time, permission
 * level and API level, and failures carry errorCode and errorMsg.
 */
package app.core

import android.content.Context
import android.os.Build
import com.daltalin.gm.util.LocationHelper
import org.json.JSONObject

/**
 * Location JS Bridge
 *
 * 将定位结果以 JSON 字符串回调
 */
class LocationJsBridge(
    private val callback: (String) -> Unit,
    private val context: Context,
    private val permissionLevel: String
) : JsCallback {

    /**
     * Latitude and longitude are written as JSON numbers, not strings.
     */
    fun sendLocation(latitude: Double, longitude: Double) {
        try {
            val json = JSONObject().apply {
                put("success", true)
                put("latitude", latitude)   // 纯数字类型
                put("longitude", longitude) // 纯数字类型
                // Falls back to "unknown" when the helper finds no provider.
                put("provider", LocationHelper.getAvailableProvider(context) ?: "unknown")
                put("time", System.currentTimeMillis())
                put("permissionLevel", permissionLevel)
                put("apiLevel", Build.VERSION.SDK_INT)
            }
            callback(json.toString())
        } catch (e: Exception) {
            val json = JSONObject().apply {
                put("success", false)
                put("errorCode", 4)
                put("errorMsg", e.message ?: "JSON build error")
            }
            callback(json.toString())
        }
    }

    /**
     * Sends a failure payload with the caller's own code and message.
     */
    fun sendError(errorCode: Int, errorMsg: String) {
        try {
            val json = JSONObject().apply {
                put("success", false)
                put("errorCode", errorCode)
                put("errorMsg", errorMsg)
            }
            callback(json.toString())
        } catch (e: Exception) {
            // If building the object throws, a fixed literal with errorCode 4 is sent instead.
            callback("""{"success":false,"errorCode":4,"errorMsg":"JSON build error"}""")
        }
    }
}
