package com.garrilix.tool2.base.module.privacy_player.privacyFolder.video

import com.garrilix.tool2.base.module.privacy_player.privacyFolder.PrivacyFolders
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.dialog.FolderDeleteHintDialog

/**
 * Click target of the private video folder's binding.
 */
class VideoPrivacyFolderPresenter(@JvmField val activity: VideoPrivacyFolderActivity) {
    /** Asks for confirmation, then deletes the checked videos. */
    fun delete() {
        val paths = ArrayList(activity.adapter.selectedPaths)
        if (paths.isEmpty()) return
        FolderDeleteHintDialog(activity, {}) {
            PrivacyFolders.deleteFiles(paths)
            activity.setEditMode(false)
            activity.reload()
        }.show()
    }
}
