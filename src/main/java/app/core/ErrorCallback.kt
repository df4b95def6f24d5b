package app.core

import com.garrilix.common.destroy.LogOutSuccessDialog
import com.garrilix.lib_photo_select.ui.ToolLibPhotoSelectFragment
import com.luck.picture.lib.interfaces.OnRecyclerViewPreloadMoreListener
import com.lxj.xpopup.interfaces.OnConfirmListener

/**
 * kind 6: the picker grid reached its end, so the next page of media is loaded.
 * kind 4: the confirm of LogOutSuccessDialog, which runs the dialog's confirmCallback.
 */
class ErrorCallback(private val target: Any, private val kind: Int) : OnRecyclerViewPreloadMoreListener, OnConfirmListener {
    override fun onRecyclerViewPreloadMore() {
        ToolLibPhotoSelectFragment.loadNextPage(target as ToolLibPhotoSelectFragment)
    }

    override fun onConfirm() {
        (target as LogOutSuccessDialog).confirmCallback()
    }
}
