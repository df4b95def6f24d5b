package core

import com.garrilix.tool2.base.module.privacy_player.privacyFolder.dialog.FolderDeleteHintDialog

/** The delete-confirm dialog binding's variable: the dialog its buttons act on. */
class FolderDeleteHintViewModel(@JvmField val dialog: FolderDeleteHintDialog)
