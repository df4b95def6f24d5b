package app.core

import android.app.Activity
import android.content.pm.PackageManager

/** Handles a runtime-permission result. */
object PermissionHelper {
    /** All granted runs onGranted; otherwise the user is told the feature needs the permission. */
    @JvmStatic
    fun dealPermissionResult(activity: Activity, onGranted: Runnable?, grantResults: IntArray) {
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onGranted?.run()
        } else if (!activity.isFinishing) {
            ToastHelper.show(0, "未获得权限，请在设置中开启")
        }
    }
}
