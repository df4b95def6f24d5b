package com.garrilix.tool2.base.module.privacyFolder2.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.garrilix.tool2.databinding.Tool2DialogPermissionTipBinding

/**
 * Shown when the media permission was refused but may be asked for again: authorise runs
 * [onAuth], close only closes.
 */
class PermissionTipDialog(context: Context, onAuth: () -> Unit) : Dialog(context) {
    init {
        val binding = Tool2DialogPermissionTipBinding.inflate(LayoutInflater.from(context))
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnAuth.setOnClickListener {
            dismiss()
            onAuth()
        }
        setContentView(binding.root)
    }
}
