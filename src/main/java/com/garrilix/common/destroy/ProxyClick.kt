package com.garrilix.common.destroy

/**
 * Click handlers of fragment_log_out.
 */
class ProxyClick(private val fragment: LogOutFragment) {
    /** The confirm button: sends the deletion request. */
    fun clearUser() = ClearUserAction(fragment).invoke()
}
