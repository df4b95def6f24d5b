/*
 * Fetches a scene report from the mobile-security bridge for the given activity, scene, user and
 * report id, and posts its report_json object to Users/detectionReport through the security
 * manager's network manager. A non-empty error code is added to the payload as adErrorCode.
 */
package com.daltalin.gm.viewmodel.manager

import android.app.Activity
import com.jinglingmobsec.sdk.core.GarrilixMobSecBridge
import org.json.JSONObject
import java.util.concurrent.CancellationException

/**
 * 检测上报
 */
fun reportDetection(
    act: Activity,
    sceneCode: String,
    uid: String,
    reportId: String,
    errorCode: String?,
    securityManager: GMSecurityManager
) {
    try {
        val reportJson = GarrilixMobSecBridge.getSceneReport(act, sceneCode, uid, reportId)

        // A null, empty or "{}" report sends nothing, even when an error code was given.
        if (!reportJson.isNullOrEmpty() && reportJson != "{}") {
            val reportObj = JSONObject(reportJson).optJSONObject("report_json")

            // If the reply has no report_json object, an empty object is still posted, carrying at
            // most the error code.
            val payload = reportObj ?: JSONObject()

            if (!errorCode.isNullOrEmpty()) {
                payload.put("adErrorCode", errorCode)
            }

            securityManager.networkManager.httpsRequest(
                "-1",
                "Users/detectionReport",
                "POST",
                "3",
                payload.toString()
            )
        } else {
            return
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the caller's coroutine still stops; every other exception,
        // including malformed JSON, is dropped silently.
        throw e
    } catch (ignore: Exception) {
    }
}
