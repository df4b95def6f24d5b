package com.garrilix.tool2.base.module.privacy_player.ui

import android.app.Activity
import android.content.Intent
import app.core.PickedMediaCopyCallback
import com.garrilix.lib_photo_select.ui.ToolLibPhotoSelectFragment
import com.garrilix.tool2.base.module.privacy_player.dialog.SelectOverLimitDialog
import com.luck.picture.lib.entity.LocalMedia

/**
 * The picker as the private folders use it: the media type comes from the arguments, and confirm
 * copies the checked files into the private folder and returns the originals' paths; a pick past
 * the limit shows the over-limit dialog.
 */
class ToolPhotoSelectFragment : ToolLibPhotoSelectFragment() {
    override fun getMediaType(): Int = arguments?.getInt("media_type") ?: 0

    override fun onMediaReady() {
        val checked = getCheckedMedia()
        PickedMediaCopyCallback(requireContext()) {
            val activity = requireActivity()
            activity.setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra(ORIGINS, checked.mapTo(ArrayList()) { media -> media.realPath }))
            activity.finish()
        }.onResult(ArrayList<LocalMedia?>(checked))
    }

    /** Past the limit the private folders' picker also shows the over-limit dialog. */
    override fun showMaxSelectToast(maxNum: Int) {
        super.showMaxSelectToast(maxNum)
        SelectOverLimitDialog(requireContext(), maxNum).show()
    }

    companion object {
        /** Result extra: the paths of the files that were copied. */
        const val ORIGINS = "origins"
    }
}
