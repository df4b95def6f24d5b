package app.core

import android.content.Context

/**
 * Keeps formatted statistic records in SharedPreferences until they are sent.
 */
object StatisticStore {
    @JvmStatic
    fun stash(context: Context, record: String, key: String?) {
        context.getSharedPreferences("alipay_statistic", Context.MODE_PRIVATE).edit().putString(key, record).apply()
    }
}
