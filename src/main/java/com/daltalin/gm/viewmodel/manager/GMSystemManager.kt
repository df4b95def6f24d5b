package com.daltalin.gm.viewmodel.manager

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import app.core.InstalledAppsPermission
import app.core.LocationErrorRunner
import app.core.LocationJsBridge
import app.core.LocationJsonHelper
import com.daltalin.gm.util.LocationHelper
import com.daltalin.gm.viewmodel.PermissionViewModel
import org.json.JSONObject

/**
 * Device services the game page asks for; the answer to a location request is built by
 * [locationReply].
 */
class GMSystemManager(hostContext: LocationJsonHelper) {
    val locationReply = LocationReply(hostContext)
    private val permissions = PermissionViewModel()

    /**
     * The page's "getDeviceLocation" for requestId: the device's fix, or error code 1 while the
     * location permission is refused. The permission states go to the backend on each request.
     */
    fun getDeviceLocation(requestId: String) {
        val activity = locationReply.getActivity() ?: return
        val fine = activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val granted = fine || activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        permissions.reportLocationPermission(granted)
        permissions.reportAppListPermission(InstalledAppsPermission.hasAppListPermission(activity))
        val bridge = LocationJsBridge(LocationReplyCallback(this, requestId), activity, if (fine) "fine" else if (granted) "coarse" else "none")
        if (granted) LocationHelper.requestLocation(activity, bridge) else LocationHelper.mainHandler.post(LocationErrorRunner(bridge, 0))
    }

    class LocationReply(private val hostContext: LocationJsonHelper) {
        /** The location source's text as JSON; an empty object when it is not JSON. */
        fun parseLocationFromSource(src: String): JSONObject = hostContext.parseObject(src)

        fun buildLocationJson(requestId: String, location: JSONObject): String = hostContext.buildPayload(requestId, location)

        fun getActivity(): Activity? = hostContext.activity
    }
}
