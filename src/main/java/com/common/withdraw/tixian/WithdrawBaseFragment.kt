package com.common.withdraw.tixian

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * 带提现流程的 Fragment 基类：持有提现 ViewModel，并绑定宿主 Activity
 */
abstract class WithdrawBaseFragment<VM : WithdrawBaseViewModel> : Fragment() {

    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val clazz = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        mViewModel = ViewModelProvider(this)[clazz]
        mViewModel.bindActivity(requireActivity())
    }

    override fun onDestroy() {
        mViewModel.clear()
        super.onDestroy()
    }
}
