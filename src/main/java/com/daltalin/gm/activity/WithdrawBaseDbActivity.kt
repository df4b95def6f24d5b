/*
 * Base for data-binding pages that run a withdraw. It binds the ViewModel to the page, registers
 * the withdraw observers through the page's observer task, and offers the verify dialog used
 * before a captcha or a phone check.
 */
package com.daltalin.gm.activity

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.core.SwitchClickListener
import app.core.WithdrawVerifyDialog
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.garrilix.common.base.base.BaseDbActivity

/**
 * 带提现流程的 DataBinding 页面基类：绑定 ViewModel 到本页，并注册提现流程的观察者
 */
abstract class WithdrawBaseDbActivity<VM : WithdrawBaseViewModel, DB : ViewDataBinding> : BaseDbActivity<VM, DB>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mViewModel has to be set once super.onCreate returns, since it is bound here.
        mViewModel.bindActivity(this)
    }

    override fun createObserver() {
        // Mode 0 registers the withdraw observers once, when the page creates its observers.
        WithdrawObserverTask(this, 0).run()
        // Every emission runs mode 2, whatever value was posted.
        mViewModel.phoneVerifyLiveData.observe(this) { WithdrawObserverTask(this, 2).run() }
    }

    /**
     * 验证提示弹窗：点验证后 type 0 走图形验证码，其他走手机号验证；取消（关闭或返回键）结束本次提现
     */
    fun showVerifyDialog(type: Int, content: String) {
        val dialog = WithdrawVerifyDialog(this, content)
        // The verify type is passed on to the click listener unchanged, together with mode 3.
        dialog.verifyButton.setOnClickListener(SwitchClickListener(dialog, type, 3, this))
        // Cancelling by close button or Back ends this withdraw and posts the failure.
        dialog.setOnCancelListener {
            mViewModel.withdrawing = false
            mViewModel.withdrawFailLiveData.value = true
        }
        dialog.show()
    }
}
