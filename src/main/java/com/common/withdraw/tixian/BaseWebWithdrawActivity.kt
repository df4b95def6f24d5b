/*
 * Base for web withdraw pages. It creates the page ViewModel from the subclass's type argument,
 * binds it to the page and shows a verify dialog each time a captcha is requested.
 */
package com.common.withdraw.tixian

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.core.SwitchClickListener
import app.core.WithdrawVerifyDialog
import java.lang.reflect.ParameterizedType

/**
 * 网页提现页基类：setContentView(layoutId())，创建 ViewModel 并绑定本页，再依次 initView、createObserver
 */
abstract class BaseWebWithdrawActivity<VM : WithdrawBaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM

    abstract fun layoutId(): Int

    open fun initView(savedInstanceState: Bundle?) {}

    /** 需图形验证码时弹验证提示，点验证开始验证码（SwitchClickListener 模式 1）；取消（关闭或返回键）结束本次提现 */
    open fun createObserver() {
        // Each emission builds a new dialog. A missing withdrawInfo or a missing text gives an
        // empty message.
        mViewModel.captchaLiveData.observe(this) {
            val dialog = WithdrawVerifyDialog(this, mViewModel.withdrawInfo?.bigVerifyContent ?: "")
            dialog.verifyButton.setOnClickListener(SwitchClickListener(dialog, 0, 1, this))
            // Cancelling ends this withdraw and posts true, so observers of withdrawFailLiveData
            // see it has ended.
            dialog.setOnCancelListener {
                mViewModel.withdrawing = false
                mViewModel.withdrawFailLiveData.value = true
            }
            dialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before initView runs, so views can be found there.
        setContentView(layoutId())
        @Suppress("UNCHECKED_CAST")
        val clazz = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        mViewModel = ViewModelProvider(this)[clazz]
        // Bound before initView and createObserver so both can rely on a ViewModel that knows this
        // page.
        mViewModel.bindActivity(this)
        initView(savedInstanceState)
        createObserver()
    }

    // 页面控件都在布局中，按 id 总能找到（找不到时仍返回 null，不做检查）
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T

    override fun onDestroy() {
        // Clears the ViewModel before the Activity finishes being destroyed.
        mViewModel.clear()
        super.onDestroy()
    }
}
