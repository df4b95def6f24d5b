package app.core

import com.garrilix.common.bean.RealNameAuthResultBean

/** Told when the server has accepted the user's real-name submission. */
interface RealNameAuthCallback {
    fun onRealNameAuthSuccess(userInfo: RealNameAuthResultBean?)
}
