/*
 * finish goes through runOnUiThread, so onClose can be called from any thread.
 */
package core

import android.app.Activity
import com.daltalin.gm.GameJsInteraction

/**
 * 网页请求关闭当前页面时结束宿主页面
 */
class JsHbyCallback(val activity: Activity) : GameJsInteraction.JsHbyListener {
    override fun onClose() {
        activity.runOnUiThread { activity.finish() }
    }
}
