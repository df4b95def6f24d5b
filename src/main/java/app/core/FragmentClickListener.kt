package app.core

import android.view.View
import com.gm.home.dialog.RealNameAuthDialog

/** The real-name dialog's close button: tells the dialog's callback code 0 (close). */
class FragmentClickListener(private val dialog: RealNameAuthDialog, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.callback(code - 1, "", "")
    }
}
