/*
 * Routes a title-bar tap to the web withdrawal activity, choosing the action by type.
 */
package app.core

import android.view.View
import com.daltalin.gm.web.WebViewWithdrawActivity

/**
 * 网页提现页标题栏：0 返回（网页可后退则后退），1 关闭
 */
class ClickListener(val activity: WebViewWithdrawActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any type other than 0 finishes the activity.
        if (type == 0) activity.handleBackPress() else activity.finish()
    }
}
