/*
 * Adds withdrawResult to the base view model, an Int paired with a String.
 */
package com.daltalin.gm.web

import androidx.lifecycle.MutableLiveData

import com.common.withdraw.tixian.WithdrawBaseViewModel

class WebWithdrawViewModel : WithdrawBaseViewModel() {
    val withdrawResult = MutableLiveData<Pair<Int, String>>()
}
