/*
 * Counts started activities to tell when the app leaves the foreground and when it comes back.
 * onActivityStopped lowers the shared ForegroundState count. At zero, outside a configuration
 * change, it posts stopCheckTask on AuthSessionManager's main handler. onActivityStarted removes
 * that task, so a quick switch between activities never marks the session as in the background.
 * After the first start, a later start that makes an activity visible again can begin a pending
 * session refresh under the state lock.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.garrilix.common.auth.AuthSessionManager

internal class AppLifecycleTracker : Application.ActivityLifecycleCallbacks {

    val foregroundState = ForegroundState()
    /**
     * The count and initialized flag are read again when the delayed task runs, so background is
     * marked only if nothing is visible at that moment.
     */
    private val stopCheckTask = Runnable {
        if (foregroundState.count == 0 && foregroundState.initialized) {
            AuthSessionManager.state.markBackground()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) {
        AuthSessionManager.mainHandler.removeCallbacks(stopCheckTask)
        // Pre-increment gives the new value, so count == 1 means the first visible activity after
        // none (0 becomes 1).
        val count = ++foregroundState.count
        when {
            // The first start after registration only sets the flag, so launching the app never
            // takes the refresh branch.
            !foregroundState.initialized -> foregroundState.initialized = true
            count == 1 && AuthSessionManager.state.pendingRefresh -> {
                AuthSessionManager.state.pendingRefresh = false
                val state = AuthSessionManager.state
                synchronized(state.lock) {
                    state.armed = true
                }
                // Armed is re-read under the lock. An idle state disarms and does nothing.
                // Otherwise begin() yields a generation, which is passed to startRefresh after the
                // lock is released.
                val delay = synchronized(state.lock) {
                    when {
                        !state.armed -> null
                        state.idle -> {
                            state.armed = false
                            IdleResult
                        }

                        else -> DelayedResult(state.begin())
                    }
                }
                when (delay) {
                    IdleResult -> Unit
                    is DelayedResult -> AuthSessionManager.startRefresh(delay.generation)
                    null -> Unit
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        val changingConfigurations = activity.isChangingConfigurations
        var count = foregroundState.count - 1
        // A stop without a matching start leaves the count at 0 instead of -1.
        if (count < 0) {
            count = 0
        }
        foregroundState.count = count
        // Rotation and other configuration changes stop and restart the activity, so they never
        // schedule the background check.
        if (count == 0 && foregroundState.initialized && !changingConfigurations) {
            AuthSessionManager.mainHandler.removeCallbacks(stopCheckTask)
            // Short delay so switching between activities is not taken for leaving the app.
            AuthSessionManager.mainHandler.postDelayed(stopCheckTask, 750L)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
