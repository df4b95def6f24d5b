/*
 * Starts device security reports for the host page. DNS tampering checks and risk detection run on
 * the IO dispatcher of ctx.scope, while fingerprint collection only logs its outcome. Both
 * instance methods need a current activity in ctx and return silently without one.
 * startDetectionReport creates the report id on the calling thread, so it can optionally answer
 * the page with that id before the background report, which uses the same id, starts.
 */
package com.daltalin.gm.viewmodel.manager

import com.garrilix.common.fingerprint.FingerprintUtils
import com.jinglingmobsec.sdk.core.GarrilixMobSecBridge
import com.like.xx.AppActivity
import com.daltalin.gm.viewmodel.YiDunViewModel
import app.core.AppExitManager
import app.core.LocationJsonHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class GMSecurityManager(
    private val ctx: LocationJsonHelper,
    val networkManager: HttpsRequestController
) {
    private var viewModel: YiDunViewModel? = null

    /**
     * 检测DNS篡改
     */
    fun checkDnsTampering() {
        // With no activity, no check runs; the IO coroutine receives this manager, not the
        // activity.
        ctx.activity ?: return
        ctx.scope.launch(Dispatchers.IO) {
            reportDnsTampering(this@GMSecurityManager)
        }
    }

    companion object {
        /** DNS篡改检测域名列表 */
        val trustedDomains = listOf(
            "log-api.pangolin-sdk-toutiao.com",
            "api-access.pangolin-sdk-toutiao1.com",
            "gromore.pangolin-sdk-toutiao.com",
            "sdk.e.qq.com",
            "open.e.kuaishou.com",
            "adservice.sigmob.cn",
            "dc.sigmob.cn",
            "als.baidu.com",
        )

        /**
         * 收集指纹并上报
         */
        fun startIDReport() {
            // Success and failure are only logged; nothing is returned to the caller.
            FingerprintUtils.getFingerprint(
                onSuccess = { reportId ->
                    AppLogger.d("FingerprintUtils reported, reportId=$reportId", tag = "SecurityManager")
                },
                onFail = { message ->
                    AppLogger.w("FingerprintUtils report failed: $message", tag = "SecurityManager")
                }
            )
        }
    }

    /**
     * 风险上报
     */
    fun startDetectionReport(
        requestId: String, sceneCode: String, channelSource: String?, apkMd5: Boolean
    ) {
        val activity = ctx.activity ?: return
        // A finishing or destroyed activity also stops the report before an id is generated.
        if (activity.isFinishing || activity.isDestroyed) return
        val reportId = GarrilixMobSecBridge.generateReportId()
        // When apkMd5 is true, the page receives only the reportId, under "startDetectionReport",
        // before detection starts; a missing activityProvider drops that reply.
        if (apkMd5) {
            val md5Response = JSONObject()
                .put("reportId", reportId)
            val payload = ctx.buildPayload(requestId, md5Response)
            val provider = ctx.activityProvider
            if (provider != null) {
                (provider as AppActivity).sendResponse(
                    "startDetectionReport",
                    payload
                )
            }
        }
        // A null uid becomes an empty session tag.
        val sessionTag = AppExitManager.getInstance().getUid() ?: ""
        ctx.scope.launch(Dispatchers.IO) {
            reportDetection(
                activity, sceneCode,
                sessionTag,
                reportId, channelSource, this@GMSecurityManager
            )
        }
    }


}
