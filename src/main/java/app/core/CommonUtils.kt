/*
 * Static helpers with no shared state between calls. removeSystemConfig and deleteSystemConfig
 * clear a system property and a same-named file under a hidden folder of external storage. The log
 * and stash methods send events to a BizContext's statistic recorder. Others do small numeric and
 * collection conversions, size a directory tree, or build a TraceRecord from the clock, the device
 * id and a stored sequence.
 */
package app.core

import android.content.Context
import android.os.Environment

import java.io.File
import java.util.Collections

object CommonUtils {

    @JvmField
    var defaultText: String = ""

    @Volatile
    @JvmField
    var pendingText: String? = null

    @Volatile
    @JvmField
    var cachedText: String? = null

    @JvmStatic
    fun copyMatrix(matrix: FloatArray): FloatArray = matrix.copyOf()

    @JvmStatic
    fun <K, V> pairToMap(pair: Pair<K, V>): Map<K, V> {
        return Collections.singletonMap(pair.first, pair.second)
    }

    /**
     * Clears the system property and its stored file. Returns null when the check passes
     * but no stored file was deleted, otherwise an empty string.
     */
    @JvmStatic
    fun removeSystemConfig(key: String?): String? {
        var result: String? = ""
        try {
            // clearProperty throws for a null or empty key; the Throwable catch swallows that, so
            // the file step still runs.
            System.clearProperty(key)
        } catch (_: Throwable) {
        }
        if (ActivityUtils.isEmpty("")) {
            // The file is <external storage root>/.SystemConfig/<key>; a null key gives the file
            // name "null".
            val relativePath = ".SystemConfig" + File.separator + key
            try {
                if (StepPrefs.isExternalStorageAvailable()) {
                    val root = Environment.getExternalStorageDirectory().absolutePath
                    val file = File(root, relativePath)
                    if (file.exists()) {
                        file.delete()
                        return result
                    }
                }
            } catch (_: Exception) {
            }
            result = null
        }
        return result
    }

    @JvmStatic
    fun deleteSystemConfig(key: String?) {
        try {
            System.clearProperty(key)
        } catch (_: Throwable) {
        }
        if (StepPrefs.isExternalStorageAvailable()) {
            val relativePath = ".SystemConfig" + File.separator + key
            try {
                if (StepPrefs.isExternalStorageAvailable()) {
                    val file = File(Environment.getExternalStorageDirectory(), relativePath)
                    // Only a regular file is removed; a directory at that path is left in place.
                    if (file.exists() && file.isFile) {
                        file.delete()
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    @JvmStatic
    fun logEvent(sink: BizContext?, tag: String?, event: String?, value: String?) {
        // As in the other sink-based helpers here, a null sink makes the call a no-op.
        sink ?: return
        sink.statistic.addEvent(tag, event, value)
    }

    @JvmStatic
    @Synchronized
    fun stashStatistic(
        context: Context?,
        sink: BizContext?,
        event: String?,
        value: String?
    ) {
        // Both statistic methods are synchronized on this object, so they never run at the same
        // time; a null context or sink skips all work.
        if (context == null || sink == null) return
        LogUtils.d("mspl", "StatisticManager stash start")
        // When enabled, the stash goes to a background task and this returns without waiting;
        // otherwise it is written here and any failure is only logged.
        if (DynamicConfig.getInstance().isEnabled(null)) {
            val task = StatisticStashTask(context, sink, event, value, 1, 0)
            AsyncExecutor.execute(task)
        } else {
            try {
                StatisticStore.stash(context, sink.statistic.format(event), value)
            } catch (t: Throwable) {
                LogUtils.e(t)
            }
        }
        LogUtils.d("mspl", "StatisticManager stash finish")
    }

    @JvmStatic
    @Synchronized
    fun logStatistic(
        context: Context?,
        sink: BizContext?,
        event: String?,
        value: String?
    ) {
        if (context == null || sink == null) return
        ActivityUtils.recordStatistic(context, sink.statistic, event, value)
    }

    @JvmStatic
    fun logError(sink: BizContext?, tag: String?, event: String?, error: Throwable?) {
        sink ?: return
        sink.statistic.addEvent(tag, event, StatisticRecorder.stackTrace(error))
    }

    @JvmStatic
    fun logBiz(sink: BizContext?, event: String?) {
        sink ?: return
        sink.statistic.addItem("biz", event)
    }

    @JvmStatic
    fun logBizError(sink: BizContext?, event: String?, error: Throwable?, detail: String?) {
        sink ?: return
        val logger = sink.statistic
        logger.addEvent("biz", event, AppUtils.concat(detail, ": ", StatisticRecorder.stackTrace(error)))
    }

    @JvmStatic
    fun logPair(sink: BizContext?, tag: String?, event: String?, value: String?) {
        sink ?: return
        val logger = sink.statistic
        // Event and value are joined with "|": "open" and "ok" give "open|ok", and a null becomes
        // the text "null".
        logger.addItem(tag, "$event|$value")
    }

    @JvmStatic
    fun hashCombine(seed: Int, value: Boolean): Int {
        // Boolean.hashCode is 1231 for true and 1237 for false, so seed 0 with true gives 1231 *
        // 31 = 38161; overflow wraps.
        return (seed + value.hashCode()) * 31
    }

    /** Initial hash map capacity that holds the given number of entries at the default load factor. */
    @JvmStatic
    fun mapCapacity(capacity: Int): Int {
        if (capacity < 0) {
            return capacity
        }
        // Below 3 one is added (2 -> 3); otherwise size / 0.75 + 1 is taken (12 -> 17); from 2^30
        // up the result is Int.MAX_VALUE.
        return when {
            capacity < 3 -> capacity + 1
            capacity < 1073741824 -> ((capacity / 0.75f) + 1.0f).toInt()
            else -> Int.MAX_VALUE
        }
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Double): Int {
        // Adding 0.5 before truncating rounds positive values: 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28 px.
        return (dp * context.resources.displayMetrics.density + 0.5).toInt()
    }

    /** Total size of all files below the given directory; stops counting on the first error. */
    @JvmStatic
    fun directorySize(file: File?): Long {
        var size = 0L
        try {
            // A null file, a plain file or an unlistable directory gives a null list and counts 0;
            // an exception returns the total gathered so far.
            val children = file?.listFiles() ?: return size
            for (child in children) {
                size += if (child.isDirectory) directorySize(child) else child.length()
            }
        } catch (_: Exception) {
        }
        return size
    }

    @JvmStatic
    fun firstEntryMap(map: Map<*, *>): Map<*, *> {
        // first() throws NoSuchElementException on an empty map.
        val entry = map.entries.first()
        return Collections.singletonMap<Any?, Any?>(entry.key, entry.value)
    }

    @JvmStatic
    fun buildRecord(): TraceRecord? {
        return try {
            val timestamp = System.currentTimeMillis()
            val identifier = TraceIdentifier(AppRuntime.getInstance().getDeviceId())
            val context = AppRuntime.getInstance().context
            // Holding the TraceSequenceLock class monitor keeps concurrent callers from reading
            // the sequence at the same time.
            val seq = synchronized(TraceSequenceLock::class.java) {
                UodisHostsAndSequence.readSequence(context, "alipay_cashier_ap_seq_v")
            }
            // The sequence is narrowed to Short, so values beyond 16 bits wrap: 65537 becomes 1.
            TraceRecord.create("NP", timestamp, identifier, seq.toInt().toShort(), TraceOptions())
        } catch (_: Exception) {
            // If building the record throws, a record with zero time, zero sequence and an empty
            // identifier is tried; null only if that fails too.
            try {
                TraceRecord.create("EX", 0L, TraceIdentifier(""), 0, TraceOptions())
            } catch (_: Exception) {
                null
            }
        }
    }
}
