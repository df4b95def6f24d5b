package core

import com.garrilix.tool2.base.module.privacyFolder2.dialog.FolderDeleteHintDialog

/** The second delete-confirm dialog binding's variable: the dialog its buttons act on. */
class FolderDeleteHint2ViewModel(@JvmField val dialog: FolderDeleteHintDialog)
