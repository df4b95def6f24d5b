package app.core

import com.garrilix.lib_photo_select.ui.ToolLibPhotoSelectFragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnQueryDataResultListener

/**
 * Receives one page of the picker's media query and hands it to the fragment's list.
 */
class MediaLoadCallback(private val fragment: ToolLibPhotoSelectFragment) : OnQueryDataResultListener<LocalMedia>() {
    override fun onComplete(result: ArrayList<LocalMedia>, isHasMore: Boolean) {
        // Scrolling to the end asks for the next page only while the query says there is one.
        fragment.mDatabind.recyclerView.setEnabledLoadMore(isHasMore)
        fragment.mediaLiveData.postValue(result)
    }
}
