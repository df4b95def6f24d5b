package app.core

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment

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
}
