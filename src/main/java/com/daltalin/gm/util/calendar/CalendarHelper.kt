/*
 * Adds or removes reminders in the system calendar through the calendar content provider and
 * reports each outcome through onResult. Adding inserts one event per day offset into the first
 * calendar found, each with an alert at its start. Removing deletes every event titled with the
 * app name. checkHasData looks for events at the exact start times an add would compute now, so on
 * a later date the same offsets point to different days.
 */
package com.daltalin.gm.util.calendar

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import com.daltalin.gm.R
import java.util.Calendar
import java.util.TimeZone

/**
 * 日历提醒：在今天之后的第 N 天 10 点加入（或删除）以应用名为标题的提醒。
 * onResult：0 缺少日历权限，1 已添加，2 已删除，-1 设备没有可用日历
 */
class CalendarHelper {

    /**
     * Defaults to a no-op; set it before calling handleCalendarEvent.
     */
    var onResult: (Int) -> Unit = {}

    /** 上次请求是添加（true）还是删除，权限授予后按它重做 */
    var lastAdd = true

    fun handleCalendarEvent(activity: Activity, add: Boolean, days: List<Int>) {
        // Stored before the permission check so the caller can repeat the same action once
        // permission is granted.
        lastAdd = add
        if (!hasPermission(activity)) {
            onResult(0)
            return
        }
        val resolver = activity.contentResolver
        val title = activity.getString(R.string.app_name)
        if (!add) {
            // Removes matching events in every calendar, including ones that were not added here.
            resolver.delete(CalendarContract.Events.CONTENT_URI, "${CalendarContract.Events.TITLE} = ?", arrayOf(title))
            onResult(2)
            return
        }
        // -1 means the query returned no calendar row.
        val calendarId = calendarId(activity)
        if (calendarId < 0) {
            onResult(-1)
            return
        }
        for (day in days) {
            val start = dayStart(day)
            val values = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, title)
                put(CalendarContract.Events.DTSTART, start)
                // Each event lasts one hour, ending 3,600,000 ms after it starts.
                put(CalendarContract.Events.DTEND, start + 60 * 60 * 1000L)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                put(CalendarContract.Events.HAS_ALARM, 1)
            }
            // A failed insert skips that day's reminder, but onResult(1) is still sent after the
            // loop.
            val uri = resolver.insert(CalendarContract.Events.CONTENT_URI, values) ?: continue
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
                // The new event's id is the last segment of the returned URI.
                put(CalendarContract.Reminders.EVENT_ID, uri.lastPathSegment?.toLong())
                // Zero minutes, so the alert fires at the event start.
                put(CalendarContract.Reminders.MINUTES, 0)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            })
        }
        onResult(1)
    }

    companion object {
        private fun hasPermission(context: Context) =
            context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                context.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED

        private fun dayStart(day: Int): Long = Calendar.getInstance().apply {
            // Adds the days first, then fixes the time. At 15:30 with day 1 this gives tomorrow
            // 10:00:00.000 in the default time zone; day 0 gives today 10:00 even if that time has
            // passed.
            add(Calendar.DAY_OF_YEAR, day)
            set(Calendar.HOUR_OF_DAY, 10)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        private fun calendarId(context: Context): Long =
            context.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null
            )?.use { if (it.moveToFirst()) it.getLong(0) else -1L } ?: -1L

        /** 每个提醒日都已有本应用的提醒 */
        @JvmStatic
        fun checkHasData(context: Context, days: List<Int>): Boolean {
            // Without both permissions it reports false rather than asking for them.
            if (!hasPermission(context)) return false
            val title = context.getString(R.string.app_name)
            // An empty days list yields true.
            return days.all { day ->
                val start = dayStart(day)
                // DTSTART must equal the computed millisecond exactly. A null cursor counts as
                // missing.
                context.contentResolver.query(
                    CalendarContract.Events.CONTENT_URI, arrayOf(CalendarContract.Events._ID),
                    "${CalendarContract.Events.TITLE} = ? AND ${CalendarContract.Events.DTSTART} = ?",
                    arrayOf(title, start.toString()), null
                )?.use { it.count > 0 } ?: false
            }
        }
    }
}
