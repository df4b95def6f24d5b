package app.core

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The JS host a manager answers: its current activity (null once it is gone), the id of the
 * current context (it moves on each attach, so replies for an older page are dropped), the scope
 * work runs in, and the JSON replies sent to the page ({"requestId", "data"}).
 */
class LocationJsonHelper(val scope: CoroutineScope) {
    @Volatile
    var activity: Activity? = null
        private set

    @Volatile
    private var contextCounter = 0L

    fun attach(activity: Activity?) {
        this.activity = activity
        contextCounter++
    }

    fun contextId(): Long = contextCounter

    val activityProvider: Activity?
        get() = activity

    fun activityProvider(): Activity? = activity

    fun currentActivity(): Activity? = activity

    fun buildPayload(requestId: String, data: JSONObject): String = wrap(requestId, data)

    /** The reply text as JSON; an empty object when it is not a JSON object. */
    fun parseObject(json: String): JSONObject = runCatching { JSONObject(json) }.getOrDefault(JSONObject())

    companion object {
        @JvmStatic
        fun wrap(requestId: String, data: JSONObject): String =
            JSONObject().put("requestId", requestId).put("data", data).toString()
    }
}
