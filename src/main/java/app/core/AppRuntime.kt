package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * The application context, set once at start, and the device id read through it.
 */
class AppRuntime private constructor() {
    @JvmField
    var context: Context? = null

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String =
        Settings.Secure.getString(context!!.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    companion object {
        private val instance = AppRuntime()

        @JvmStatic
        fun getInstance(): AppRuntime = instance
    }
}
