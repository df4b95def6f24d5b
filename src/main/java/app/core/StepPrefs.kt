package app.core

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.gyf.immersionbar.ImmersionBar

object StepPrefs {
    /** True while external storage is mounted for reading and writing. */
    @JvmStatic
    fun isExternalStorageAvailable(): Boolean =
        Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    /** The step counter's saved state, in the "today_step_share_prefs" preferences. */
    private fun steps(context: Context): SharedPreferences =
        context.getSharedPreferences("today_step_share_prefs", Context.MODE_PRIVATE)

    @JvmStatic
    fun readStepCount(context: Context): Long = steps(context).getLong("step_count", 0L)

    @JvmStatic
    fun saveStepCount(context: Context, count: Int) = steps(context).edit().putLong("step_count", count.toLong()).apply()

    @JvmStatic
    fun saveTodayDate(context: Context, date: String) = steps(context).edit().putString("step_today", date).apply()

    @JvmStatic
    fun saveStepRecord(context: Context, record: String) = steps(context).edit().putString("step_record", record).apply()

    @JvmStatic
    fun saveAll(context: Context, values: Map<String, String>) {
        val editor = steps(context).edit()
        for ((key, value) in values) editor.putString(key, value)
        editor.apply()
    }

    /** Lets the page draw under a transparent status bar with dark icons. */
    @JvmStatic
    fun setupStatusBar(activity: Activity) {
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true).init()
    }

    /**
     * How prepare found the status bar can be styled: 0 not at all, 1 translucent (API 19-20),
     * 2 transparent (API 21-22), 3 transparent with dark or light icons (API 23+).
     */
    var statusBarMode = 0

    /** Whether the last style asked for dark icons; restore applies it again. */
    private var darkIcons = false

    /** Picks statusBarMode for the activity's window; 0 without an activity. */
    fun prepare(activity: Activity?) {
        statusBarMode = when {
            activity == null -> 0
            Build.VERSION.SDK_INT >= 23 -> 3
            Build.VERSION.SDK_INT >= 21 -> 2
            else -> 1
        }
    }

    /** A translucent status bar over the content; the icon colour cannot be set. */
    fun applyStyle1(window: Window, dark: Boolean) {
        darkIcons = dark
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    /** A transparent status bar drawn over the content; the icon colour cannot be set. */
    fun applyStyle2(window: Window, dark: Boolean) {
        darkIcons = dark
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** As applyStyle2, with dark icons when dark is true, else light ones. */
    fun applyStyle3(window: Window, dark: Boolean) {
        applyStyle2(window, dark)
        if (dark) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /** The status bar's height in px; 0 without an activity. */
    fun statusBarHeight(activity: Activity?): Int {
        val resources = activity?.resources ?: return 0
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id == 0) 0 else resources.getDimensionPixelSize(id)
    }

    /** Applies the style of statusBarMode again, e.g. when the page comes back to the front. */
    fun restore(activity: Activity?) {
        val window = activity?.window ?: return
        when (statusBarMode) {
            1 -> applyStyle1(window, darkIcons)
            2 -> applyStyle2(window, darkIcons)
            3 -> applyStyle3(window, darkIcons)
        }
    }
}
