package com.daltalin.gm.viewmodel.manager

import android.app.Activity
import app.core.LocationJsonHelper
import org.json.JSONObject

/**
 * Device services the game page asks for; the answer to a location request is built by
 * [locationJsonHelper].
 */
class GMSystemManager(hostContext: LocationJsonHelper) {
    val locationJsonHelper = LocationReply(hostContext)

    class LocationReply(private val hostContext: LocationJsonHelper) {
        /** The location source's text as JSON; an empty object when it is not JSON. */
        fun parseLocationFromSource(src: String): JSONObject = hostContext.parseObject(src)

        fun buildLocationJson(requestId: String, location: JSONObject): String = hostContext.buildPayload(requestId, location)

        fun getActivity(): Activity? = hostContext.activity
    }
}
