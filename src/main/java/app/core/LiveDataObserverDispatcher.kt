/*
 * Routes each LiveData value to a screen-specific update chosen by type, casting target and value
 * to what that branch expects, so a mismatched pair throws ClassCastException. Types 0 and 1
 * forward network state once the screen is past its first load. Type 2 replaces or appends the
 * photo list by page, and type 3 posts the cropped path and schedules a follow-up. Type 4
 * refreshes the tool list, and types 5 to 8 refresh privacy folder lists together with their empty
 * state. Any other type reports a WeChat login result to the web page through JavaScript.
 */
package app.core

import androidx.lifecycle.Observer
import com.common.withdraw.dialog.BaseWithdrawDialogFragment
import com.garrilix.common.base.base.BaseVmDbDialogFragment
import com.garrilix.common.bean.WechatBean
import com.garrilix.common.utils.GsonUtil
import com.garrilix.lib_photo_select.ui.ToolLibPhotoSelectFragment
import com.garrilix.tool2.base.module.camera.fragment.ToolImageCropFragment
import com.garrilix.tool2.base.module.main.ToolMainActivity
import com.garrilix.tool2.base.module.privacyFolder2.picture.PicturePrivacyFolderActivity
import com.garrilix.tool2.base.module.privacyFolder2.video.VideoPrivacyFolderActivity
import com.luck.picture.lib.entity.LocalMedia
import com.daltalin.gm.activity.GMWebActivity
import me.hgj.jetpackmvvm.network.manager.NetState

// Observer shared by several screens; type tells which screen target is.
class LiveDataObserverDispatcher(
    private val target: Any,
    private val type: Int,
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                target as BaseWithdrawDialogFragment<*>
                // When isFirst is false, a null state fails at the !! below.
                val netState = it as NetState?
                if (!target.isFirst) {
                    target.onNetworkStateChanged(netState!!)
                }
            }

            1 -> {
                target as BaseVmDbDialogFragment<*, *>
                val netState = it as NetState?
                if (!target.isFirst) {
                    target.onNetworkStateChanged(netState!!)
                }
            }
            2 -> {
                target as ToolLibPhotoSelectFragment
                val data = it as List<LocalMedia>
                // Page 1 replaces the list and scrolls to the top; later pages append and notify
                // only the new range. With 20 items and 10 new ones, the range inserted is (20,
                // 10).
                if (target.page == 1) {
                    target.mediaList.clear()
                    target.mediaList.addAll(data)
                    target.adapter?.notifyDataSetChanged()
                    target.mDatabind.recyclerView.smoothScrollToPosition(0)
                } else {
                    val old = target.mediaList.size
                    target.mediaList.addAll(data)
                    target.adapter?.notifyItemRangeInserted(old, target.mediaList.size - old)
                }
            }
            3 -> {
                target as ToolImageCropFragment
                val event = ImagePathEvent()
                event.path = it as String
                EventBusManager.getInstance().post(event)
                // The follow-up runs 100 ms later on the fragment's handler, after the event has
                // been posted.
                target.handler.postDelayed(ImageCropRunnable(target, 2), 100)
            }
            4 -> {
                target as ToolMainActivity
                val list = it as List<ToolChildBean>
                ToolMainActivity.updateList(target, list)
            }
            5 -> {
                target as PicturePrivacyFolderActivity
                val privacies = it as Sequence<Privacy>
                // The sequence is iterated twice, once by any() and again by addAll below, so its
                // source is read twice.
                if (!privacies.any()) {
                    // An empty folder disables the edit button and shows the empty state; a
                    // non-empty folder re-enables it.
                    target.mDatabind.tvEdit.isEnabled = false
                    target.mDatabind.stateLayout.showEmpty()
                } else {
                    target.mDatabind.tvEdit.isEnabled = true
                    target.mDatabind.stateLayout.showContent()
                }
                target.adapter.apply {
                    list.clear()
                    list.addAll(privacies)
                    notifyDataSetChanged()
                }
            }
            6 -> {
                target as VideoPrivacyFolderActivity
                val privacies = it as Sequence<Privacy>
                if (!privacies.any()) {
                    target.mDatabind.tvEdit.isEnabled = false
                    target.mDatabind.stateLayout.showEmpty()
                } else {
                    target.mDatabind.tvEdit.isEnabled = true
                    target.mDatabind.stateLayout.showContent()
                }
                target.adapter.apply {
                    list.clear()
                    list.addAll(privacies)
                    notifyDataSetChanged()
                }
            }
            7 -> {
                // Types 7 and 8 do the same for the privacy_player screens, which have no edit
                // button to toggle.
                target as com.garrilix.tool2.base.module.privacy_player.privacyFolder.picture.PicturePrivacyFolderActivity
                val privacies = it as Sequence<Privacy>
                if (!privacies.any()) {
                    target.mDatabind.stateLayout.showEmpty()
                } else {
                    target.mDatabind.stateLayout.showContent()
                }
                target.adapter.apply {
                    list.clear()
                    list.addAll(privacies)
                    notifyDataSetChanged()
                }
            }
            8 -> {
                target as com.garrilix.tool2.base.module.privacy_player.privacyFolder.video.VideoPrivacyFolderActivity
                val privacies = it as Sequence<Privacy>
                if (!privacies.any()) {
                    target.mDatabind.stateLayout.showEmpty()
                } else {
                    target.mDatabind.stateLayout.showContent()
                }
                target.adapter.apply {
                    list.clear()
                    list.addAll(privacies)
                    notifyDataSetChanged()
                }
            }
            else -> {
                target as GMWebActivity
                if (it is WechatBean) {
                    // The bean is serialized to JSON and escaped, then passed as a single-quoted
                    // argument to loginWxSuccess.
                    target.mDatabind.webView.loadUrl("javascript:loginWxSuccess('${escapeJs(GsonUtil.serializedToJson(it))}')")

                } else {
                    // Any non-bean value is passed as its string form; a null value becomes the
                    // text null.
                    target.mDatabind.webView.loadUrl("javascript:loginWxFail('${escapeJs(it)}')")
                }

            }
        }
    }

    // Makes a value safe to place inside a single-quoted JavaScript string.
    private fun escapeJs(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")

}
