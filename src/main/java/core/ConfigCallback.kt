/*
 * Success sets the game page's configLoaded flag; failure shows msg as a short, non-centered
 * toast.
 */
package core

import com.daltalin.gm.activity.GMWebActivity

/**
 * 游戏页请求配置的结果：成功通知页面配置已加载，失败提示原因
 */
class ConfigCallback(val activity: GMWebActivity) {

    fun onSuccess() {
        activity.mViewModel.configLoaded.value = true
    }

    fun onFail(msg: String) {
        ToastUtil.show(msg, false, false)
    }
}
