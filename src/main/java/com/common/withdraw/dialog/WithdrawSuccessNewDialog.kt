/*
 * Shows the withdraw amount and account passed in the arguments and gives its close and confirm
 * buttons to one shared click handler, told apart by 0 and 1.
 */
package com.common.withdraw.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.WithdrawDialogClickListener
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.common.withdraw.tixian.WithdrawBaseViewModel

/**
 * 提现成功弹窗：参数 money、account
 */
class WithdrawSuccessNewDialog : BaseWithdrawDialogFragment<WithdrawBaseViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogWithdrawSuccessNewBinding.inflate(inflater, container, false)
        // A missing argument sets null text, which shows as empty. WithdrawSuccessHandler passes
        // only money, so the account line stays blank there.
        binding.moneyTv.text = arguments?.getString("money")
        binding.accountTv.text = arguments?.getString("account")
        binding.closeIv.setOnClickListener(WithdrawDialogClickListener(this, 0))
        binding.ensureTv.setOnClickListener(WithdrawDialogClickListener(this, 1))
        return binding.root
    }
}
