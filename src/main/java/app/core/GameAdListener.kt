/*
 * Turns ad lifecycle callbacks into status strings and posts them to one of two observable values
 * on GameViewModel. fromType chooses the target: 0 writes adResult, and any other value writes
 * adNotice. Each message is dash-joined from an event tag, the placement and the callback
 * arguments. Only failure, notice and success produce output.
 */
package app.core

import com.garrilix.lib_ad_garrilix_interface.constans.AdType
import com.daltalin.gm.viewmodel.GameViewModel

/**
 * 游戏广告相关回调
 */
class GameAdListener(
    val viewModel: GameViewModel,
    val adPlacement: String,
    /**
     * 结果写入目标：0 写入 adResult，其他写入 adNotice
     */
    val fromType: Int
) : AdCallback {

    /**
     * Start, ready and timeout events are ignored and post nothing.
     */
    override fun onStart() {}

    override fun onAdReady(adType: AdType, adCode: String?, adInfo: String?) {  }

    override fun onTimeout(adCode: String?) { }

    override fun onFailure(adType: String?, adCode: String?, errorInfo: String?) {
        when (fromType) {
            // Null arguments are appended as the text "null". For example, a null errorInfo ends
            // the message with "-null".
            0 -> viewModel.adResult.value =
                StringBuilder().append("onAdFail-").append(adPlacement).append("-").append(adType).append("-").append(adCode).append("-").append(errorInfo).toString()
            else -> viewModel.adNotice.value =
                StringBuilder().append("onAdFail-").append(adPlacement).append("-").append(adType).append("-").append(adCode).append("-").append(errorInfo).toString()
        }
    }

    override fun onNotice(adCode: String?, noticeInfo: String?) {
        when (fromType) {
            // With fromType 0, notices are dropped, so adResult only ever carries failure and
            // success messages.
            0 -> {}
            else -> viewModel.adNotice.value =
                StringBuilder().append("onAdShow-").append(adPlacement).append("-").append(adCode).append("-").append(noticeInfo).toString()
        }
    }

    override fun onSuccess(adType: String?, adCode: String?) {
        when (fromType) {
            // Success is reported with the tag "onAdClose-", and without any error part.
            0 -> viewModel.adResult.value =
                StringBuilder().append("onAdClose-").append(adPlacement).append("-").append(adType).append("-").append(adCode).toString()
            else -> viewModel.adNotice.value =
                StringBuilder().append("onAdClose-").append(adPlacement).append("-").append(adType).append("-").append(adCode).toString()
        }
    }
}
