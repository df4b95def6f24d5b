package app.core

import com.garrilix.lib_photo_select.ui.ToolLibPhotoSelectFragment
import com.luck.picture.lib.interfaces.OnRecyclerViewPreloadMoreListener

/**
 * kind 6: the picker grid reached its end, so the next page of media is loaded.
 */
class ErrorCallback(private val target: Any, private val kind: Int) : OnRecyclerViewPreloadMoreListener {
    override fun onRecyclerViewPreloadMore() {
        ToolLibPhotoSelectFragment.loadNextPage(target as ToolLibPhotoSelectFragment)
    }
}
