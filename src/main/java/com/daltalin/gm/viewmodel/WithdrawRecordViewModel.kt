/*
 * Fetches one page of withdrawal records of a given type and publishes the result to observers of
 * withdrawRecordLiveData. Each call rebuilds the shared params map from the current page, a fixed
 * limit of ten and the type. The page counter is not advanced here, but a failed request lowers it
 * by one.
 */
package com.daltalin.gm.viewmodel

import androidx.lifecycle.MutableLiveData
import app.core.AppExitManager
import app.core.JsonUtil
import com.daltalin.gm.bean.WithdrawRecordBean
import com.daltalin.gm.request.GameRequestCallback
import com.daltalin.gm.request.gameRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WithdrawRecordViewModel : BaseViewModel() {

    val withdrawRecordLiveData = MutableLiveData<WithdrawRecordBean>()

    /**
     * Page number sent with the next request, starting at 1; a failed request for page 3, for
     * example, leaves it at 2.
     */
    var page = 1

    val params = HashMap<String, String>()

    fun requestWithdrawRecord(type: Int) {
        params.clear()
        params.put("uid", AppExitManager.getInstance().getUid()) // the backend answers per user
        params.put("page", "${page}")
        params.put("limit", "10")
        params.put("type", "${type}")
        gameRequest(this).getWithdrawRecord(
            JsonUtil.toJson(params),
            GameRequestCallback<WithdrawRecordBean>(
                callback = {
                    withdrawRecordLiveData.setValue(it)
                },
                // roll the page back when the request fails
                failCallback = {page--}
            )
        )
    }

}
