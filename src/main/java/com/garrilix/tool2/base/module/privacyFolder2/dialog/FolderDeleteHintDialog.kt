package com.garrilix.tool2.base.module.privacyFolder2.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.garrilix.tool2.databinding.Tool2DialogFolderDeleteHint2Binding
import core.FolderDeleteHint2ViewModel

/**
 * Asks whether to delete the checked files: cancel and close run [onCancel], delete runs [onDelete]; both
 * then close the dialog.
 */
class FolderDeleteHintDialog(context: Context, val onCancel: () -> Unit, val onDelete: () -> Unit) : Dialog(context) {
    init {
        val binding = Tool2DialogFolderDeleteHint2Binding.inflate(LayoutInflater.from(context))
        binding.setViewModel(FolderDeleteHint2ViewModel(this))
        setContentView(binding.root)
    }
}
