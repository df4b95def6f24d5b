package app.core

import android.app.Activity
import com.garrilix.tool2.base.module.privacyFolder2.PrivacyFolder2Import
import com.garrilix.tool2.base.module.privacyFolder2.dialog.PermissionHintDialog
import com.garrilix.tool2.base.module.privacyFolder2.dialog.PermissionTipDialog
import com.garrilix.tool2.base.module.privacyFolder2.picture.PicturePrivacyFolderActivity
import com.garrilix.tool2.base.module.privacyFolder2.video.VideoPrivacyFolderActivity

/**
 * Media permission result of the second private folder screens: kind 0 opens the picker for
 * pictures of a PicturePrivacyFolderActivity, kind 1 for videos of a VideoPrivacyFolderActivity.
 * A refusal offers asking again (the tip dialog), a refusal for good the settings page (the hint dialog).
 */
class PrivacyFolderPermissionCallback(private val activity: Activity, private val kind: Int) : PermissionRequestCallback {
    override fun onGranted(list: List<String>, allGranted: Boolean) {
        if (!allGranted) return
        when (kind) {
            0 -> PrivacyFolder2Import.open(activity, (activity as PicturePrivacyFolderActivity).launcher, 0)
            else -> PrivacyFolder2Import.open(activity, (activity as VideoPrivacyFolderActivity).launcher, 1)
        }
    }

    override fun onDenied(deniedList: List<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            PermissionHintDialog(activity).show()
        } else {
            PermissionTipDialog(activity) { PermissionRequest(activity).permissions(*deniedList.toTypedArray()).request(this) }.show()
        }
    }
}
