/*
 * Base Fragment that only declares the withdraw ViewModel field; subclasses must set it.
 */
package com.common.withdraw.tixian

import androidx.fragment.app.Fragment

/**
 * 带提现流程的 Fragment 基类：持有提现 ViewModel
 */
abstract class WithdrawBaseFragment<VM : WithdrawBaseViewModel> : Fragment() {

    lateinit var mViewModel: VM
}
