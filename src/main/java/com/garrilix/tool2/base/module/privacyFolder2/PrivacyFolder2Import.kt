package com.garrilix.tool2.base.module.privacyFolder2

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import com.garrilix.lib_photo_select.ui.ToolLibPhotoSelectActivity
import com.garrilix.tool2.base.module.privacyFolder2.dialog.ResourceImportSuccessDialog
import com.garrilix.tool2.base.module.privacy_player.ui.ToolPhotoSelectFragment

/**
 * How the second private folder screens import files: the app's picker returns the originals it
 * copied, and the user is then asked whether to delete them.
 */
object PrivacyFolder2Import {
    /** Opens the picker for pictures ([type] 0) or videos (1). */
    fun open(activity: Activity, launcher: ActivityResultLauncher<Intent>, type: Int) {
        val bundle = Bundle()
        bundle.putBoolean("is_select_back", true)
        ToolLibPhotoSelectActivity.replaceFragmentByLauncher(ToolPhotoSelectFragment(), activity, bundle, launcher, type)
    }

    /** After an import, offers to delete the originals. */
    fun onResult(activity: Activity, result: ActivityResult) {
        val origins = result.data?.getStringArrayListExtra(ToolPhotoSelectFragment.ORIGINS) ?: return
        if (result.resultCode == Activity.RESULT_OK && origins.isNotEmpty()) {
            ResourceImportSuccessDialog(activity, origins) { it.dismiss() }.show()
        }
    }
}
