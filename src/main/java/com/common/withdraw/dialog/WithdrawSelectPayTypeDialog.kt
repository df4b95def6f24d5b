/*
 * Popup that lets the user pick WeChat or Alipay and reports the choice once, through the
 * callback, after the popup has been dismissed.
 */
package com.common.withdraw.dialog

import android.content.Context
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeCommonBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 选择提现方式弹窗：回调 1 微信、2 支付宝，关闭时回调 0
 */
class WithdrawSelectPayTypeDialog(context: Context, private val callback: (Int) -> Unit) : CenterPopupView(context) {

    /**
     * Starts at WeChat; a caller may set it before showing to preselect another channel.
     */
    var payType = 1

    override fun getImplLayoutId() = R.layout.dialog_withdraw_select_pay_type_common

    override fun onCreate() {
        super.onCreate()
        val binding = DialogWithdrawSelectPayTypeCommonBinding.bind(popupImplView)
        // Applies the preset before any click, so the indicators match payType.
        selectPayType(binding, payType)
        binding.wxSelectLayout.setOnClickListener { selectPayType(binding, 1) }
        binding.zfbSelectLayout.setOnClickListener { selectPayType(binding, 2) }
        binding.closeIv.setOnClickListener {
            dismiss()
            // Called after dismiss, with 0 for "closed" instead of the selected type.
            callback(0)
        }
        binding.withdrawTv.setOnClickListener {
            dismiss()
            // Reports whatever was selected last, for example 2 after a tap on the Alipay row.
            callback(payType)
        }
    }

    /**
     * Keeps payType and both indicators in step. A type other than 1 or 2 is still stored, but
     * neither indicator is selected.
     */
    private fun selectPayType(binding: DialogWithdrawSelectPayTypeCommonBinding, type: Int) {
        payType = type
        binding.wxSelectIv.isSelected = type == 1
        binding.zfbSelectIv.isSelected = type == 2
    }
}
