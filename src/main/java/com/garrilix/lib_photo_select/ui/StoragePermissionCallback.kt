/*
 * Runs when the storage permission request ends. When every permission is granted, it turns the
 * fragment's RecyclerView into a three-column grid and builds the adapter from the fragment's
 * settings. It then starts loading the first page of media. The fragment's adapter and loader are
 * created only here, so both stay unset until the grant arrives. If any permission is denied, only
 * the denied dialog is shown.
 */
package com.garrilix.lib_photo_select.ui

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.garrilix.lib_photo_select.adapter.ToolMediaListAdapter
import com.garrilix.tool2.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.utils.DensityUtil
import kotlinx.coroutines.launch
import app.core.ErrorCallback
import app.core.MediaItemSelectListener
import app.core.MediaLoadCallback
import app.core.PermissionRequestCallback
import app.core.PermissionRequest

class StoragePermissionCallback(val fragment: ToolLibPhotoSelectFragment) : PermissionRequestCallback {

    override fun onGranted(permissions: MutableList<String>, isAllGranted: Boolean) {
        if (isAllGranted) {
            // The spacing decoration uses 3 columns to match the GridLayoutManager span below, and
            // converts 1dp to pixels.
            fragment.mDatabind.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    DensityUtil.dip2px(fragment.activity, 1f), false
                )
            )
            fragment.mDatabind.recyclerView.setEnabledLoadMore(true)
            fragment.mDatabind.recyclerView.layoutManager =
                GridLayoutManager(fragment.activity, 3)
            (fragment.mDatabind.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            fragment.mDatabind.recyclerView.itemAnimator?.changeDuration = 0
            fragment.adapter = ToolMediaListAdapter()
            // The limit comes from the fragment's overridable getMaxSelectNum, which returns 9
            // unless a subclass changes it.
            fragment.adapter!!.maxSelectNum = fragment.getMaxSelectNum()
            fragment.adapter?.selectedIconRes = R.mipmap.lib_icon_photo_select
            fragment.adapter?.unselectedIconRes =  R.mipmap.lib_icon_photo_un_select
            // selectionMode is 1 for any limit above one, and 0 otherwise.
            fragment.adapter?.selectionMode = if (fragment.adapter!!.maxSelectNum > 1) {
                1
            } else {
                0
            }

            // The adapter gets the fragment's own list instance, so pages appended to it and the
            // checks made in the adapter share one list.
            fragment.adapter?.mediaList = fragment.mediaList
            fragment.adapter?.itemClickListener = MediaItemSelectListener(fragment)
            fragment.mDatabind.recyclerView.adapter = fragment.adapter
            fragment.mDatabind.recyclerView.setOnRecyclerViewPreloadListener(ErrorCallback(fragment,6))
            // 将 getMediaType() 转换为 PictureSelector 的数据源类型
            val mediaType = when (fragment.getMediaType()) {
                // The fragment's types 0, 1 and 2 become 1, 2 and 3; any other value becomes 0.
                0 -> 1
                1 -> 2
                2 -> 3
                else -> 0
            }
            // The loader is assigned inside the coroutine, before the first request for the
            // fragment's current page (1 at first).
            fragment.lifecycleScope.launch {
                fragment.loader = PictureSelector.create(fragment.activity)
                    .dataSource(mediaType).buildMediaLoader()
                fragment.loader.loadPageMediaData(
                    -1L, fragment.page, fragment.pageSize, MediaLoadCallback(fragment)
                )
            }
        } else {
            PermissionRequest.showDeniedDialog(fragment.requireActivity(), permissions)
        }
    }
}
