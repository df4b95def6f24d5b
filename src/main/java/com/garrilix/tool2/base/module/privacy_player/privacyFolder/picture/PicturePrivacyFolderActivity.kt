/*
 * Lists imported pictures in a four-column grid. The result of photoSelectLauncher, whatever its
 * code, only reloads the list and never offers to delete originals. The presenter receives this
 * activity for its clicks, and the edit button toggles edit mode. createObserver attaches
 * dispatcher case 7 and then does the first "image/" load.
 */
package com.garrilix.tool2.base.module.privacy_player.privacyFolder.picture

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import app.core.LiveDataObserverDispatcher
import com.garrilix.common.base.base.BaseDbActivity
import com.garrilix.tool2.R
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.PrivacyFileAdapter
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.PrivacyFolderViewModel
import com.garrilix.tool2.base.module.privacy_player.privacyFolder.PrivacyFolders
import com.garrilix.tool2.databinding.Tool2ActivityPicturePrivacyFolderBinding

/**
 * Private picture folder: lists the imported pictures; the add button opens the picker, whose
 * picks are copied in.
 */
class PicturePrivacyFolderActivity : BaseDbActivity<PrivacyFolderViewModel, Tool2ActivityPicturePrivacyFolderBinding>() {
    val adapter = PrivacyFileAdapter { PrivacyFolders.openPicture(this, it) }

    @JvmField
    val photoSelectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { reload() }

    override fun layoutId() = R.layout.tool2_activity_picture_privacy_folder

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setPresenter(PicturePrivacyFolderPresenter(this))
        mDatabind.rlv.layoutManager = GridLayoutManager(this, 4)
        mDatabind.rlv.adapter = adapter
        mDatabind.tvEdit.setOnClickListener { setEditMode(!adapter.editMode) }
    }

    override fun createObserver() {
        mViewModel.privacyLiveData.observe(this, LiveDataObserverDispatcher(this, 7))
        reload()
    }

    /**
     * Only files whose extension maps to an "image/" MIME type are listed, newest first.
     */
    fun reload() = mViewModel.load(this, "image/")

    /**
     * Each switch clears the selection and unchecks the select-all box before redrawing.
     */
    fun setEditMode(editMode: Boolean) =
        PrivacyFolders.setEditMode(adapter, editMode, mDatabind.tvEdit, mDatabind.ivSelectAll, mDatabind.layoutBottom)
}
