/*
 * Handles clicks for several unrelated views, choosing the action by mode at click time and
 * casting payload and extra to the types that mode expects. Modes 0 to 3 dismiss a verify dialog
 * and then start a check on the host's view model, where position picks the option rather than an
 * item index. Mode 4 forwards a picked media item, and every other mode switches the single
 * checked album in an album adapter. A null or mismatched payload or extra makes the cast throw
 * when the view is clicked, not when the listener is built.
 */
package app.core

import android.view.View

import com.common.withdraw.dialog.BaseWithdrawDialogFragment
import com.common.withdraw.tixian.BaseWebWithdrawActivity
import com.common.withdraw.tixian.WithdrawBaseFragment
import com.daltalin.gm.activity.WithdrawBaseDbActivity
import com.luck.picture.libTool.adapter.MediaAlbumAdapter
import com.luck.picture.libTool.entity.LocalMedia

/**
 * 按 [mode] 分派到对应点击处理的监听器
 */
class SwitchClickListener(
    private val payload: Any?,
    private val position: Int,
    private val mode: Int,
    private val extra: Any?
) : View.OnClickListener {

    /**
     * Album clicks always use mode 5, with the adapter as payload and the album as extra, so they
     * fall to the else branch.
     */
    constructor(adapter: MediaAlbumAdapter, album: MediaAlbum, position: Int) : this(adapter, position, 5, album)

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val dialog = payload as VerifyDialog
                val fragment = extra as BaseWithdrawDialogFragment<*>
                dialog.dismiss()
                // Position 0 starts the captcha; any other value, negative included, starts the
                // phone verification.
                if (position == 0) {
                    fragment.viewModel.initCaptcha()
                } else {
                    fragment.viewModel.yiDunVerifyPhone()
                }
            }

            1 -> {
                val dialog = payload as VerifyDialog
                val activity = extra as BaseWebWithdrawActivity<*>
                dialog.dismiss()
                if (position == 0) {
                    activity.mViewModel.initCaptcha()
                } else {
                    activity.mViewModel.yiDunVerifyPhone()
                }
            }

            2 -> {
                val dialog = payload as VerifyDialog
                val fragment = extra as WithdrawBaseFragment<*>
                dialog.dismiss()
                if (position == 0) {
                    fragment.mViewModel.initCaptcha()
                } else {
                    fragment.mViewModel.yiDunVerifyPhone()
                }
            }

            3 -> {
                val dialog = payload as WithdrawVerifyDialog
                val activity = extra as WithdrawBaseDbActivity<*, *>
                dialog.dismiss()
                if (position == 0) {
                    activity.mViewModel.initCaptcha()
                } else {
                    activity.mViewModel.yiDunVerifyPhone()
                }
            }

            4 -> {
                // A null pickCallback skips the callback.
                val selection = payload as MediaSelection
                val localMedia = extra as LocalMedia
                selection.pickCallback?.onPicked(
                    position,
                    localMedia
                )
            }

            else -> {
                val adapter = payload as MediaAlbumAdapter
                val album = extra as MediaAlbum
                // Guard keeps the index read below in bounds when itemCount is not above
                // adapter.checkedPosition.
                if (adapter.itemCount > adapter.checkedPosition) {
                    val albumModel = adapter.albums[adapter.checkedPosition]
                    albumModel.isChecked = false
                }
                // Example: with checkedPosition 2 and a click at 4, albums[2] is unchecked, item 2
                // is redrawn, the clicked album is checked, checkedPosition becomes 4 and item 4
                // is redrawn. The old item is redrawn even when the guard skipped clearing its
                // flag.
                val oldPosition = adapter.checkedPosition
                adapter.notifyItemChanged(oldPosition)
                album.isChecked = true
                adapter.checkedPosition = position
                adapter.notifyItemChanged(position)
                // The handler runs only after the adapter state is updated, so it sees
                // checkedPosition already equal to position.
                adapter.pickHandler?.onPicked(position, album)
            }
        }
    }
}
