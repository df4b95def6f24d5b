package app.core

import com.garrilix.tool2.base.module.camera.fragment.ToolCameraFragment

/**
 * Camera permission result of the camera tool (kind 0): granted opens the preview; a refusal for
 * good offers the settings page.
 */
class CameraPermissionCallback(private val fragment: ToolCameraFragment, private val kind: Int) : PermissionRequestCallback {
    override fun onGranted(list: List<String>, allGranted: Boolean) {
        if (allGranted && fragment.isAdded) {
            fragment.mDatabind.cameraView.open()
        }
    }

    override fun onDenied(deniedList: List<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain && fragment.isAdded) {
            PermissionRequest.showSettingsDialog(fragment.requireActivity(), deniedList)
        }
    }
}
