/*
 * Lists imported videos in a four-column grid backed by PrivacyFolderViewModel. createObserver
 * attaches dispatcher case 6 and does the first "video/" load. Each result from launcher reloads
 * the list, then lets PrivacyFolder2Import offer to delete the originals. Edit mode is toggled by
 * the edit button, and the presenter switches it off after deleting the checked videos.
 */
package com.garrilix.tool2.base.module.privacyFolder2.video

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import app.core.LiveDataObserverDispatcher
import com.garrilix.common.base.base.BaseDbActivity
import com.garrilix.tool2.R
import com.garrilix.tool2.base.module.privacyFolder2.PrivacyFolder2Import
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.PrivacyFileAdapter
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.PrivacyFolderViewModel
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.PrivacyFolders
import com.garrilix.tool2.databinding.Tool2ActivityVideoPrivacyFolder2Binding

/**
 * Private video folder (second version): the edit button is enabled only while there are videos,
 * back leaves edit mode first, and imports offer to delete the originals.
 */
class VideoPrivacyFolderActivity : BaseDbActivity<PrivacyFolderViewModel, Tool2ActivityVideoPrivacyFolder2Binding>() {
    /**
     * Videos open in VideoPreviewActivity with this form's own preview layout instead of the
     * default one.
     */
    val adapter = PrivacyFileAdapter { PrivacyFolders.openVideo(this, it, R.layout.tool2_activity_video_preview2) }

    @JvmField
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Reloads even for canceled results, before any delete-originals dialog appears.
        reload()
        PrivacyFolder2Import.onResult(this, it)
    }

    override fun layoutId() = R.layout.tool2_activity_video_privacy_folder2

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setPresenter(VideoPrivacyFolderPresenter(this))
        mDatabind.recyclerView.layoutManager = GridLayoutManager(this, 4)
        mDatabind.recyclerView.adapter = adapter
        mDatabind.tvEdit.setOnClickListener { setEditMode(!adapter.editMode) }
    }

    override fun createObserver() {
        mViewModel.privacyLiveData.observe(this, LiveDataObserverDispatcher(this, 6))
        reload()
    }

    /**
     * Only files whose extension maps to a "video/" MIME type are listed, newest first.
     */
    fun reload() = mViewModel.load(this, "video/")

    /**
     * Each switch clears the selection and unchecks ivCheckbox, which acts as this layout's
     * select-all box.
     */
    fun setEditMode(editMode: Boolean) =
        PrivacyFolders.setEditMode(adapter, editMode, mDatabind.tvEdit, mDatabind.ivCheckbox, mDatabind.layoutBottom)
}
