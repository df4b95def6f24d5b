package com.garrilix.common.app

import androidx.lifecycle.MutableLiveData

/** App-wide events that screens observe. */
class AppEvents private constructor() {
    /** Set to true once the splash has loaded and the real-name state is known. */
    val realNameEvent = MutableLiveData<Boolean>()

    companion object {
        private val instance = AppEvents()

        @JvmStatic
        fun getInstance(): AppEvents = instance
    }
}
