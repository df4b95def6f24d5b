package com.garrilix.tool2.base.module.privacy_player.privacyFolder.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.garrilix.tool2.databinding.Tool2DialogFolderDeleteHintBinding
import core.FolderDeleteHintViewModel

/**
 * Asks whether to delete the checked files: cancel runs [onCancel], delete runs [onDelete]; both
 * then close the dialog.
 */
class FolderDeleteHintDialog(context: Context, val onCancel: () -> Unit, val onDelete: () -> Unit) : Dialog(context) {
    init {
        val binding = Tool2DialogFolderDeleteHintBinding.inflate(LayoutInflater.from(context))
        binding.setViewModel(FolderDeleteHintViewModel(this))
        setContentView(binding.root)
    }
}
