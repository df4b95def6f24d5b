package app.core

import android.view.View

/**
 * The test screen's register-account button: forgets the stored uid, so the next start logs this
 * device in as a new account.
 */
class TestClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        AppExitManager.getInstance().setUid("")
        ToastHelper.show(0, "已清除账号，重启后注册新账号")
    }
}
