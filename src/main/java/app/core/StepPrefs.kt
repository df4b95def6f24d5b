package app.core

import android.app.Activity
import android.os.Environment
import com.gyf.immersionbar.ImmersionBar

object StepPrefs {
    /** True while external storage is mounted for reading and writing. */
    @JvmStatic
    fun isExternalStorageAvailable(): Boolean =
        Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    /** Lets the page draw under a transparent status bar with dark icons. */
    @JvmStatic
    fun setupStatusBar(activity: Activity) {
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true).init()
    }
}
