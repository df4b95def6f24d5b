/*
 * Each span marks one link in the agreement dialog's text. A click picks its action by type, and
 * drawing colors the link with the app's main color without an underline.
 */
package app.core

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.garrilix.common.R
import com.garrilix.common.webview.WebViewActivity
import com.gm.home.dialog.UserAgreementDialog

/** A link in the agreement text: type 0 opens the user agreement, 1 the privacy policy. */
class AgreementSpan(private val dialog: UserAgreementDialog, private val type: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Any type other than 0 or 1 makes the click do nothing.
        when (type) {
            // Type 0 builds the web page intent here and starts it through the dialog, while type
            // 1 hands off to the dialog's own helper.
            0 -> dialog.startActivity(
                Intent(widget.context, WebViewActivity::class.java)
                    .putExtra("Url", AgreementConfig.getUserAgreementUrl())
                    .putExtra("Title", "用户协议")
                    .putExtra("Task", "Login")
                    .putExtra("isShowClose", false)
            )
            1 -> UserAgreementDialog.openPrivacyPolicy(dialog)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // requireContext throws if the dialog has no context when the span is drawn.
        ds.color = dialog.requireContext().getColor(R.color.mainColor)
        ds.isUnderlineText = false
    }
}
