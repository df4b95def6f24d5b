/*
 * Handles a permission result for one of two scan screens chosen by kind: 0 casts target to
 * LibScanActivity, any other value to NormalScanView. A grant opens that screen's cameraView. A
 * denial shows the settings dialog only when it is permanent and rationaleRequired is set.
 */
package app.core

import com.garrilix.lib_scan.LibScanActivity
import com.garrilix.tool2.base.module.magnifier.scanview.NormalScanView

internal class ScanPermissionCallback(
    private val kind: Int,
    private val target: Any,
    private val rationaleRequired: Boolean
) : PermissionRequestCallback {

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        when (kind) {
            // A target whose type does not match kind makes this cast throw ClassCastException.
            0 -> (target as LibScanActivity).binding.cameraView.open()
            else -> (target as NormalScanView).cameraView.open()
        }
    }

    override fun onDenied(permissions: List<String>, deniedPermanently: Boolean) {
        when (kind) {
            0 -> {
                if (deniedPermanently && rationaleRequired) {
                    PermissionRequest.showSettingsDialog(target as LibScanActivity, permissions)
                }
            }

            else -> {
                if (deniedPermanently && rationaleRequired) {
                    PermissionRequest.showSettingsDialog(
                        (target as NormalScanView).activity,
                        permissions
                    )
                }
            }
        }
    }
}
