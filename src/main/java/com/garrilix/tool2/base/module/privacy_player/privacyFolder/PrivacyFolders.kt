package com.garrilix.tool2.base.module.privacy_player.privacyFolder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.Privacy
import com.garrilix.tool2.R
import com.garrilix.tool2.base.module.privacy_player.ui.ToolImagePreviewActivity
import com.garrilix.tool2.base.module.privacy_player.ui.VideoPreviewActivity
import java.io.File

/**
 * What the four private folder screens share: listing the files, switching edit mode,
 * deleting the selection and opening a file.
 */
object PrivacyFolders {
    /**
     * The imported files whose type starts with [mimePrefix] ("image/" or "video/"), newest first.
     * Imports are kept in the folder PrivacyPresenter.privacyPictureFile names.
     */
    fun list(context: Context, mimePrefix: String): Sequence<Privacy> =
        (File(context.filesDir, "privacy_picture").listFiles() ?: arrayOf()).filter {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.extension.lowercase())?.startsWith(mimePrefix) == true
        }.sortedByDescending { it.lastModified() }.map { Privacy(it) }.asSequence()

    /** In edit mode the bottom bar (select all, delete) shows and items can be checked. */
    fun setEditMode(adapter: PrivacyFileAdapter, editMode: Boolean, tvEdit: TextView, selectAll: ImageView, bottom: View) {
        adapter.editMode = editMode
        adapter.selectedPaths.clear()
        selectAll.isSelected = false
        bottom.visibility = if (editMode) View.VISIBLE else View.GONE
        tvEdit.setText(if (editMode) R.string.tool2_cancel else R.string.tool2_edit)
        adapter.notifyDataSetChanged()
    }

    fun deleteFiles(paths: List<String>) {
        paths.forEach { File(it).delete() }
    }

    fun openPicture(activity: Activity, privacy: Privacy) {
        activity.startActivity(Intent(activity, ToolImagePreviewActivity::class.java).putExtra("path", privacy.file.absolutePath))
    }

    /** Plays [privacy] in VideoPreviewActivity with [layout] (the second folder form passes its own). */
    fun openVideo(activity: Activity, privacy: Privacy, layout: Int = R.layout.tool2_activity_video_preview) {
        activity.startActivity(Intent(activity, VideoPreviewActivity::class.java).putExtra("path", privacy.file.absolutePath).putExtra("layout", layout))
    }
}
