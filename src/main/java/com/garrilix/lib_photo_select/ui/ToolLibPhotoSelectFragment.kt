/*
 * Base screen for picking local media; subclasses can override hooks for the top and bottom views,
 * the selection limit, the rationale text and the media type. onCreateView inflates the binding
 * and mounts any custom views. It then requests the two media-read permissions and passes setup to
 * StoragePermissionCallback, which creates the adapter and the loader. Pages of pageSize items are
 * fetched through loadNextPage. Selection is read back from mediaList with getCheckedMedia.
 */
package com.garrilix.lib_photo_select.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.garrilix.lib_photo_select.adapter.ToolMediaListAdapter
import com.garrilix.lib_photo_select.databinding.LibFragmentPhotoSelectBinding
import com.garrilix.tool2.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.loader.IBridgeMediaLoader
import com.luck.picture.lib.utils.ToastUtils
import kotlinx.coroutines.launch
import app.core.FragmentClickListener
import app.core.LiveDataObserverDispatcher
import app.core.MediaLoadCallback
import app.core.PermissionRequest
import app.core.RationaleMessage

open class ToolLibPhotoSelectFragment : Fragment() {

    /**
     * Stays null until the storage permissions are granted.
     */
    var adapter: ToolMediaListAdapter? = null


    /**
     * Set inside StoragePermissionCallback's coroutine; reading it earlier, for example in
     * loadNextPage, throws.
     */
    lateinit var loader: IBridgeMediaLoader
    /**
     * Pages count from 1, and loadNextPage raises this before each further request.
     */
    var page = 1
    val pageSize = 60
    /**
     * The same instance is handed to the adapter, so the isChecked flags on these items are the
     * selection.
     */
    val mediaList = ArrayList<LocalMedia>()

    val mediaLiveData = MutableLiveData<ArrayList<LocalMedia>>()

    lateinit var mDatabind: LibFragmentPhotoSelectBinding

    /**
     * Returning null keeps the layout's default bottom area.
     */
    open fun getBottomView(): View? = null

    open fun getTopView(): View? = null

    open fun getMaxSelectNum(): Int = 9

    open fun getRationaleMessage(): String =
        "用于将您拍摄的照片保存到手机相册或者选择本地照片进行编辑"

    open fun getMediaType(): Int = 0

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // DataBindingUtil.bind returns null for a layout without data binding, which the !! turns
        // into a crash.
        mDatabind = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.lib_fragment_photo_select, null))!!
//        添加子类的头和底部view
        val topView = getTopView()
        // A custom top view hides the default tip layout and replaces whatever the top container
        // held.
        if (topView != null) {
            mDatabind.tipLayout.visibility = View.GONE
            mDatabind.topContainer.removeAllViews()
            mDatabind.topContainer.addView(topView)
        }
        val bottomView = getBottomView()
        if (bottomView != null) {
            mDatabind.bottomContainer.removeAllViews()
            mDatabind.bottomContainer.addView(bottomView)
        }

        mDatabind.confirmButton.setOnClickListener(FragmentClickListener(this,3))
        // 不显示权限说明框
        PermissionRequest(requireActivity()).permissions(
            "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_IMAGES"
        ).apply { showRationale = false; rationale = RationaleMessage(getRationaleMessage(), 0) }
            .request(StoragePermissionCallback(this))

        // Observation is tied to the host activity's lifecycle, not the fragment's, and the host
        // must be a FragmentActivity for the cast to hold.
        mediaLiveData.observe(context as FragmentActivity, LiveDataObserverDispatcher(this,2))
        return mDatabind.root
    }

    /**
     * Empty by default; subclasses may override it.
     */
    open fun onMediaReady() {}

    /**
     * Returns a new list in mediaList order, not in the order the items were tapped; it is empty
     * when nothing is checked.
     */
    fun getCheckedMedia(): ArrayList<LocalMedia> {
        val selectedItems = ArrayList<LocalMedia>()
        for (item in mediaList) {
            if (item.isChecked) {
                selectedItems.add(item)
            }
        }
        return selectedItems
    }

    open fun showMaxSelectToast(maxNum: Int) {
        // The unit word in the message follows getMediaType: 0, 1 and 2 each get their own word,
        // and every other value shares a general one.
        val mediaName = when (getMediaType()) {
            0 -> "张图片"
            1 -> "个视频"
            2 -> "个音频"
            else -> "个文件"
        }
        ToastUtils.showToast(
            requireContext(),
            "最多只能选择$maxNum" + mediaName
        )
    }

    companion object {
        fun loadNextPage(fragment: ToolLibPhotoSelectFragment) {
            fragment.lifecycleScope.launch {
                // The page is raised before the request: after the first load of page 1, the next
                // call asks for page 2.
                fragment.page += 1
                fragment.loader.loadPageMediaData(
                    -1L, fragment.page, fragment.pageSize, MediaLoadCallback(fragment)
                )
            }

        }

    }
}
