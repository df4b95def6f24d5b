package app.core

import android.app.Activity
import android.view.View
import com.garrilix.common.widget.TitleBar

/**
 * Title bar listener of the account-deletion page: the back button closes the page.
 */
class LogOutTitleBarListener : TitleBar.OnTitleBarListener {
    override fun onLeftClick(view: View) {
        (view.context as? Activity)?.finish()
    }
}
