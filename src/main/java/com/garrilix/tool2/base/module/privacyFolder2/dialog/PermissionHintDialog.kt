package com.garrilix.tool2.base.module.privacyFolder2.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import com.garrilix.tool2.databinding.Tool2DialogPermissionHintBinding

/**
 * Shown when the media permission was refused for good: authorise opens the app's settings page,
 * cancel only closes.
 */
class PermissionHintDialog(activity: Activity) : Dialog(activity) {
    init {
        val binding = Tool2DialogPermissionHintBinding.inflate(LayoutInflater.from(activity))
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnAuth.setOnClickListener {
            dismiss()
            activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
        }
        setContentView(binding.root)
    }
}
