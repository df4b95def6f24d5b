/*
 * Shows the private videos in a four-column grid and keeps the grid in step with the folder.
 * Tapping an item hands it to PrivacyFolders.openVideo, the Edit text switches edit mode, and the
 * presenter reads the adapter's selected paths when it deletes. The list loads through the view
 * model for "video/" once privacyLiveData is observed, and loads again whenever an activity
 * started through launcher returns.
 */
package com.garrilix.tool2.base.module.privacy_player.privacyFolder.video

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.common.base.base.BaseDbActivity
import com.garrilix.tool2.R
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.PrivacyFileAdapter
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.PrivacyFolderViewModel
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.PrivacyFolders
import com.garrilix.tool2.databinding.Tool2ActivityVideoPrivacyFolderBinding
import app.core.LiveDataObserverDispatcher

/**
 * Private video folder: lists the imported videos; the add button opens the picker for videos.
 */
class VideoPrivacyFolderActivity : BaseDbActivity<PrivacyFolderViewModel, Tool2ActivityVideoPrivacyFolderBinding>() {
    val adapter = PrivacyFileAdapter { PrivacyFolders.openVideo(this, it) }

    /**
     * This is created as a property initializer, so it is registered before the activity starts.
     * The result code and the returned data are ignored, and every return simply reloads the list.
     */
    @JvmField
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { reload() }

    override fun layoutId() = R.layout.tool2_activity_video_privacy_folder

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setPresenter(VideoPrivacyFolderPresenter(this))
        mDatabind.recyclerView.layoutManager = GridLayoutManager(this, 4)
        mDatabind.recyclerView.adapter = adapter
        // The toggle reads the adapter's own flag, so the adapter's editMode is the one record of
        // the current mode.
        mDatabind.tvEdit.setOnClickListener { setEditMode(!adapter.editMode) }
    }

    override fun createObserver() {
        mViewModel.privacyLiveData.observe(this, LiveDataObserverDispatcher(this, 8))
        // This first load runs only after the observer is attached.
        reload()
    }

    fun reload() = mViewModel.load(this, "video/")

    /**
     * The presenter calls this with false after a delete.
     */
    fun setEditMode(editMode: Boolean) =
        PrivacyFolders.setEditMode(adapter, editMode, mDatabind.tvEdit, mDatabind.ivSelectAll, mDatabind.layoutBottom)
}
