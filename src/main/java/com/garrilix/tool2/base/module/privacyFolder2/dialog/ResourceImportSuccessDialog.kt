package com.garrilix.tool2.base.module.privacyFolder2.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import app.core.ResourceImportSuccessActions
import com.garrilix.tool2.databinding.Tool2DialogResourceImportSuccess2Binding

/**
 * Shown after files were imported into the private folder: delete removes the [origins] the
 * copies were made from, close and keep run [retainBlock].
 */
class ResourceImportSuccessDialog(
    context: Context,
    val origins: List<String>,
    val retainBlock: (ResourceImportSuccessDialog) -> Unit,
) : Dialog(context) {
    init {
        val binding = Tool2DialogResourceImportSuccess2Binding.inflate(LayoutInflater.from(context))
        binding.setData(ResourceImportSuccessActions(this))
        setContentView(binding.root)
    }
}
