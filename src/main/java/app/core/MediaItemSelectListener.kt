package app.core

import com.garrilix.lib_photo_select.ui.ToolLibPhotoSelectFragment
import com.luck.picture.lib.entity.LocalMedia

/**
 * Told by the picker's grid whenever the selection changes.
 */
class MediaItemSelectListener(private val fragment: ToolLibPhotoSelectFragment) {
    /** Optional observer of the selection, e.g. a screen that shows the count. */
    var listener: Listener? = null

    /** The confirm button is usable only while something is checked. */
    fun selectMediaCallBack(list: List<LocalMedia>) {
        fragment.mDatabind.confirmButton.isEnabled = list.any { it.isChecked }
        listener?.onSelectChanged()
    }

    /** A tap past the limit: the fragment shows its limit message. */
    fun onOverLimit(maxSelectNum: Int) {
        fragment.showMaxSelectToast(maxSelectNum)
        listener?.onOverLimit(maxSelectNum)
    }

    interface Listener {
        fun onOverLimit(maxSelectNum: Int)

        fun onSelectChanged()
    }
}
