package com.garrilix.tool2.base.module.privacy_player.privacyFolder.picture

import com.garrilix.tool2.base.module.privacy_player.privacyFolder.PrivacyFolders
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.dialog.FolderDeleteHintDialog

/**
 * Click target of the private picture folder's binding.
 */
class PicturePrivacyFolderPresenter(@JvmField val activity: PicturePrivacyFolderActivity) {
    /** Asks for confirmation, then deletes the checked pictures. */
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
