package app.core

import android.os.Environment

object StepPrefs {
    /** True while external storage is mounted for reading and writing. */
    @JvmStatic
    fun isExternalStorageAvailable(): Boolean =
        Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
}
