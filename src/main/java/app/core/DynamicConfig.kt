package app.core

import android.content.Context

/**
 * Switches read at run time; statistics are stashed off the calling thread while enabled.
 */
class DynamicConfig private constructor() {
    @Volatile
    @JvmField
    var enabled = false

    fun isEnabled(context: Context?): Boolean = enabled

    companion object {
        private val instance = DynamicConfig()

        @JvmStatic
        fun getInstance(): DynamicConfig = instance
    }
}
