package com.common.withdraw.tixian

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * 网页提现页基类：setContentView(layoutId())，创建 ViewModel 并绑定本页，再依次 initView、createObserver
 */
abstract class BaseWebWithdrawActivity<VM : WithdrawBaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM

    abstract fun layoutId(): Int

    open fun initView(savedInstanceState: Bundle?) {}

    open fun createObserver() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        @Suppress("UNCHECKED_CAST")
        val clazz = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        mViewModel = ViewModelProvider(this)[clazz]
        mViewModel.bindActivity(this)
        initView(savedInstanceState)
        createObserver()
    }

    // 页面控件都在布局中，按 id 总能找到（找不到时仍返回 null，不做检查）
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T

    override fun onDestroy() {
        mViewModel.clear()
        super.onDestroy()
    }
}
