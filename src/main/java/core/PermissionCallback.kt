package core

import app.core.PermissionRequestCallback
import app.core.PermissionRequest
import com.garrilix.tool2.base.module.camera.fragment.ToolCameraFragment

/**
 * Storage permission result of the camera tool's album button (kind 1): granted opens the album;
 * a refusal for good offers the settings page.
 */
class PermissionCallback(private val fragment: ToolCameraFragment, private val kind: Int) : PermissionRequestCallback {
    override fun onGranted(list: List<String>, allGranted: Boolean) {
        if (allGranted && kind == 1) {
            fragment.albumLauncher.launch("image/*")
        }
    }

    override fun onDenied(deniedList: List<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            PermissionRequest.showSettingsDialog(fragment.requireActivity(), deniedList)
        }
    }
}
