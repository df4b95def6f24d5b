/*
 * Dialog whose layout, text and close button are wired at construction; the page attaches the
 * verify action itself.
 */
package app.core

import android.content.Context
import android.view.View
import android.widget.TextView
import com.garrilix.common.R

/**
 * 提现前的验证提示弹窗：显示服务端的提示文案；验证按钮由页面接上（SwitchClickListener 游戏页模式 3、网页提现页模式 1），
 * 关闭按钮与返回键取消弹窗
 */
class WithdrawVerifyDialog(context: Context, content: String) : VerifyDialog(context) {
    init {
        setContentView(R.layout.dialog_withdraw_verify)
        // The !! throws if the layout lacks this id.
        findViewById<TextView>(R.id.verify_content_tv)!!.text = content
        findViewById<View>(R.id.close_iv)!!.setOnClickListener { cancel() }
    }

    /** 开始验证的按钮 */
    val verifyButton: View
        get() = findViewById<View>(R.id.verify_tv)!!
}
