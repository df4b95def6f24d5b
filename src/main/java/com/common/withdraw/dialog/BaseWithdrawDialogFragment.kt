/*
 * Base for withdraw dialogs that creates the dialog's ViewModel and points it at the host
 * Activity, then clears it when the dialog is destroyed.
 */
package com.common.withdraw.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.common.withdraw.tixian.WithdrawBaseViewModel
import me.hgj.jetpackmvvm.network.manager.NetState
import java.lang.reflect.ParameterizedType

/**
 * 提现相关弹窗基类：持有提现 ViewModel，并绑定宿主 Activity
 */
abstract class BaseWithdrawDialogFragment<VM : WithdrawBaseViewModel> : DialogFragment() {

    lateinit var viewModel: VM

    // 首次注册网络监听前为 true，期间的网络变化不处理
    var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val clazz = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        // The ViewModel is scoped to this dialog, not shared with the Activity.
        viewModel = ViewModelProvider(this)[clazz]
        viewModel.bindActivity(requireActivity())
    }

    open fun onNetworkStateChanged(netState: NetState) {}

    override fun onDestroy() {
        // Cleared before super.onDestroy so the ViewModel drops its state while the fragment is
        // still attached.
        viewModel.clear()
        super.onDestroy()
    }
}
