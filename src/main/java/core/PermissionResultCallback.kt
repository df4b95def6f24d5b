/*
 * Retries the calendar action only when the permissions were granted and the page still has its
 * calendarManager.
 */
package core

import androidx.activity.result.ActivityResultCallback
import com.daltalin.gm.activity.GMWebActivity

/**
 * 日历权限结果：全部授予则重做上次的日历操作，否则通知网页权限被拒绝
 */
class PermissionResultCallback(val activity: GMWebActivity) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        val helper = activity.calendarManager
        // An empty result, any denied entry or a null helper counts as refusal; the retry replays
        // helper.lastAdd with CALENDAR_REMIND_DAYS.
        if (result.isNotEmpty() && result.values.all { it } && helper != null) {
            helper.handleCalendarEvent(activity, helper.lastAdd, GMWebActivity.CALENDAR_REMIND_DAYS)
        } else {
            activity.mViewModel.permissionDeny.value = true
        }
    }
}
