package app.core

import android.content.Intent
import android.view.View
import com.garrilix.common.webview.WebViewActivity
import com.gm.home.dialog.RealNameAuthCloseDialog

/**
 * The leave-real-name dialog's buttons: 0 confirms leaving, 1 goes back to the real-name dialog
 * under it, 2 opens the user agreement.
 */
class CloseDialogClickListener(private val dialog: RealNameAuthCloseDialog, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (code == 2) {
            v.context.startActivity(
                Intent(v.context, WebViewActivity::class.java)
                    .putExtra("Url", AgreementConfig.getUserAgreementUrl())
                    .putExtra("Title", "用户协议")
            )
            return
        }
        dialog.dismiss()
        dialog.callback(code)
    }
}
