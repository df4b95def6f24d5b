package com.garrilix.common.app

import androidx.lifecycle.MutableLiveData

/** App-wide events that screens observe. */
class AppEvents private constructor() {
    /** Set to true once the splash has loaded and the real-name state is known. */
    val realNameEvent = MutableLiveData<Boolean>()

    /** Set to true when the account has been deleted, just before the app exits. */
    val logoutEvent = MutableLiveData<Boolean>()
    /** Set once the app config has loaded; music starts on playMusicEvent; interceptBack keeps the page on back. */
    val appConfigLoaded = MutableLiveData<Boolean>()
    val playMusicEvent = MutableLiveData<Boolean>()
    val interceptBack = MutableLiveData<Boolean>(false)

    companion object {
        private val instance = AppEvents()

        @JvmStatic
        fun getInstance(): AppEvents = instance
    }
}
