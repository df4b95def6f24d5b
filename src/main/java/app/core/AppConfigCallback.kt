package app.core

import com.garrilix.common.destroy.ClearUserRequest

/**
 * ResultCallback of the account-deletion request: passes the answer on to ClearUserRequest.
 */
class AppConfigCallback(private val request: ClearUserRequest) : ResultCallback {
    override fun onSuccess(obj: Any?, resultCode: Int, msg: String?) = request.onSuccess(obj)

    override fun onFailed(isCancel: Boolean, resultCode: Int, msg: String?) = request.onFailed(msg)
}
