package app.core

import android.content.Context

object UodisHostsAndSequence {
    /** The UODIS service hosts, five names. */
    @JvmField
    val packageNames: Array<String> = PackageList.uodisPackages

    /** Returns the stored sequence under key and stores the next one; the first call returns 0. */
    @JvmStatic
    fun readSequence(context: Context?, key: String): Long {
        val prefs = context!!.getSharedPreferences(key, Context.MODE_PRIVATE)
        val seq = prefs.getLong("seq", 0L)
        prefs.edit().putLong("seq", seq + 1).apply()
        return seq
    }
}
