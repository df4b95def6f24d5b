package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.garrilix.common.app.JlApp
import com.home.activity.R
import java.lang.ref.WeakReference

/**
 * Tracks the app's live activities (registered by JlApp) and ends the app: exitApp finishes them
 * all and ends the process. It also holds the signed-in user's id.
 */
class AppExitManager private constructor() : Application.ActivityLifecycleCallbacks {
    private val activities = ArrayList<WeakReference<Activity>>()
    var startedCount = 0
        private set

    /** The most recently created activity that is still alive. */
    val topActivity: Activity?
        get() = activities.lastOrNull { it.get() != null }?.get()

    fun currentActivity(): Activity? = topActivity

    fun getUid(): String = KvStore.getString(KEY_UID, "")

    fun setUid(uid: String) = KvStore.putString(KEY_UID, uid)

    /** Drops the signed-in session so the next login starts fresh. */
    fun clearJwtSession() {
        KvStore.putString(KEY_TOKEN, "")
    }

    /** Finishes every live activity. */
    fun clearAll() {
        for (ref in activities.toList()) {
            ref.get()?.finish()
        }
        activities.clear()
    }

    /** Removes every stored setting of the app. */
    fun clearAppData() {
        KvStore.mmkv?.clearAll()
    }

    fun exitApp() {
        clearAll()
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(WeakReference(activity))
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    companion object {
        const val KEY_UID = "KEY_UID"
        const val KEY_TOKEN = "KEY_TOKEN"
        private val instance = AppExitManager()

        @JvmStatic
        fun getInstance(): AppExitManager = instance

        /** The app's name and version, shown briefly on the splash. */
        @JvmStatic
        fun getDisplayText(): String {
            val app = JlApp.instance
            val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
            return app.getString(R.string.app_name) + " " + version
        }
    }
}
