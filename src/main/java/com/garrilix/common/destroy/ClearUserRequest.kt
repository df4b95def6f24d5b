package com.garrilix.common.destroy

import app.core.ToastHelper

/**
 * Handles the answer to the deletion request: success is posted to logoutResult (which shows the
 * success popup); a refusal leaves the page as it is and shows the server's message.
 */
class ClearUserRequest(private val viewModel: LogOutViewModel) {
    fun onSuccess(data: Any?) = viewModel.logoutResult.postValue(data)

    fun onFailed(msg: String?) = ToastHelper.show(1, msg)
}
