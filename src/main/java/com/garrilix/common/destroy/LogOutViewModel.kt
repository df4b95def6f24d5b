package com.garrilix.common.destroy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the account-deletion page.
 */
class LogOutViewModel : ViewModel() {
    /** The server's answer, set once the account has been deleted. */
    val logoutResult = MutableLiveData<Any?>()

    /** True once the deletion page has loaded; the confirm button is enabled by it. */
    val pageFinished = MutableLiveData<Boolean>()
}
