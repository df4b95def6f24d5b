/*
 * Runs as a started service that remembers the session of its latest start and posts a delayed
 * task on the main thread. Each start replaces the session and restarts that delay, so timing
 * counts from the most recent start. It cannot be bound.
 */
package com.daltalin.gm.service

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.core.DispatchRunnable

/**
 * Keeps the app in the foreground while a reward video plays (one session at a time); it stops
 * itself after STOP_AFTER_MILLIS (DispatchRunnable type 28).
 */
class AdForegroundService : Service() {
    private val handler = Handler(Looper.getMainLooper())
    var session: String? = null
        private set

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        session = intent?.getStringExtra(EXTRA_SESSION)
        // Clears the earlier delayed task so that only the newest start's timer remains.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(DispatchRunnable(this, 28), STOP_AFTER_MILLIS)
        // The system does not recreate it if its process is killed.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Drops the pending task so it cannot run after the service is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        const val EXTRA_SESSION = "session"
        /**
         * 120,000 ms, which is two minutes.
         */
        const val STOP_AFTER_MILLIS = 120_000L

        @JvmStatic
        fun start(activity: Activity, session: String) {
            activity.startService(Intent(activity, AdForegroundService::class.java).putExtra(EXTRA_SESSION, session))
        }

        @JvmStatic
        fun onScheduledStop(service: AdForegroundService) {
            service.stopSelf()
        }
    }
}
