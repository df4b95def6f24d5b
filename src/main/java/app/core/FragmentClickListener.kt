package app.core

import android.view.View
import com.garrilix.lib_photo_select.ui.ToolLibPhotoSelectFragment
import com.garrilix.toolweblib.ToolWebActivity
import com.gm.home.dialog.RealNameAuthDialog

/**
 * code 3: the photo picker's confirm button; code 10: the tool web page's back button; otherwise
 * the real-name dialog's close button, which tells the dialog's callback code 0 (close).
 */
class FragmentClickListener(private val target: Any, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (code) {
            3 -> (target as ToolLibPhotoSelectFragment).onMediaReady()
            10 -> (target as ToolWebActivity).finish()
            else -> (target as RealNameAuthDialog).callback(code - 1, "", "")
        }
    }
}
