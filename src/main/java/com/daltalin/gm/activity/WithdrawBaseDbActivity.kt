package com.daltalin.gm.activity

import android.app.AlertDialog
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.garrilix.common.base.base.BaseDbActivity

/**
 * 带提现流程的 DataBinding 页面基类：绑定 ViewModel 到本页，并注册提现流程的观察者
 */
abstract class WithdrawBaseDbActivity<VM : WithdrawBaseViewModel, DB : ViewDataBinding> : BaseDbActivity<VM, DB>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.bindActivity(this)
    }

    override fun createObserver() {
        WithdrawObserverTask(this, 0).run()
        mViewModel.phoneVerifyLiveData.observe(this) { WithdrawObserverTask(this, 2).run() }
    }

    /**
     * 验证提示弹窗：确认后 type 0 走图形验证码，其他走手机号验证
     */
    fun showVerifyDialog(type: Int, content: String) {
        AlertDialog.Builder(this)
            .setMessage(content)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                if (type == 0) mViewModel.initCaptcha() else mViewModel.yiDunVerifyPhone()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                mViewModel.withdrawing = false
                mViewModel.withdrawFailLiveData.value = true
            }
            .show()
    }
}
