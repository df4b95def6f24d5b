/*
 * Requests account deletion when invoked as a no-argument function. It builds a request client
 * from the fragment's view model and wraps a ClearUserRequest for that view model in an
 * AppConfigCallback, then enqueues the API call so the response reaches that callback.
 */
package com.garrilix.common.destroy

import com.jinglingmobsec.sdk.http.RetrofitApiManager
import app.core.RequestClients
import app.core.AliPayApi
import app.core.AppConfigCallback
import app.core.CommonHelper
import app.core.FallbackIntentFactory

/**
 * 请求注销账号
 */
class ClearUserAction (private val fragment: LogOutFragment) : () -> Unit {

    override fun invoke() {
        fragment.mViewModel.run {
            requestClearUser(FallbackIntentFactory.create(this),AppConfigCallback(ClearUserRequest(this)))
        }

    }

    //账号注销
    private fun requestClearUser(requestClients: RequestClients,appConfigCallback: AppConfigCallback ) {
        // Only the call object is built here; enqueueCall runs it and routes the result into the
        // callback.
        val requestClearUser = RetrofitApiManager.getInstance().getApiService(
            AliPayApi::class.java
        ).requestClearUser("",CommonHelper.buildParams())
        requestClients.enqueueCall(requestClearUser,appConfigCallback)
    }

}
