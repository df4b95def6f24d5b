/*
 * Turns a raw location source string into a location JSON for requestId using the locationReply
 * helpers of systemManager. It then sends the JSON as a getDeviceLocation event to the current
 * activity.
 */
package com.daltalin.gm.viewmodel.manager

import com.like.xx.AppActivity

/**
 * 定位结果回调：解析定位数据，组装结果 JSON 并回传给 Activity
 */
internal class LocationReplyCallback(
    private val systemManager: GMSystemManager,
    private val requestId: String
) : Function1<String, Unit> {

    override fun invoke(src: String) {
        val parsed = systemManager.locationReply.parseLocationFromSource(src)
        val locationJson = systemManager.locationReply.buildLocationJson(requestId, parsed)
        val act = systemManager.locationReply.getActivity()
        // With no activity the JSON is built but dropped; a non-AppActivity activity makes the
        // cast throw.
        if (act != null) {
            (act as AppActivity).sendEvent("getDeviceLocation", locationJson)
        }
    }

}
