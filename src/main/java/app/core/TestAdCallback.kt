package app.core

import androidx.fragment.app.Fragment

/**
 * Shows how one ad of the ad test page ended, while the page is still there. index names the ad:
 * 0 bidding splash, 1 bidding reward, 2 reward, 3 five-second reward, 4 feed, 5 interstitial,
 * 6 dialog feed, 7 splash.
 */
class TestAdCallback(private val fragment: Fragment, private val index: Int) : AdCallback {
    override fun onSuccess(ecpm: String?, showId: String?) {
        if (fragment.isAdded) ToastHelper.show(0, "${name()}：成功 ecpm=$ecpm")
    }

    override fun onFailure(code: String?, message: String?, showId: String?) {
        if (fragment.isAdded) ToastHelper.show(0, "${name()}：失败 $code $message")
    }

    private fun name(): String = NAMES.getOrElse(index) { "广告" }

    companion object {
        private val NAMES = arrayOf("竞价开屏", "竞价激励", "激励视频", "5秒激励", "信息流", "插全屏", "弹窗信息流", "开屏")
    }
}
