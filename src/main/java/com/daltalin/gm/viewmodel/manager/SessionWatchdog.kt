/*
 * Runs as a timeout task that moves the shared arbiter.state to 3 and then calls armWatchdog with
 * a timeout built by GMAdManager. The transitions allowed depend on mode, which is fixed by the
 * constructor used. Mode 0 claims only an untouched state 0, racing AdVideoCallback.onDismiss,
 * which moves 0 to 1. Mode 1 acts only on state 1 or 2, and only while manager.currentSession is
 * still this sessionToken.
 */
package com.daltalin.gm.viewmodel.manager

/** 会话超时看门狗: mode 0 为激励会话超时，mode 1 为展示后清理超时 */
internal class SessionWatchdog: Runnable {
    private val arbiter: SessionArbiter
    private val timeoutProfile: TimeoutProfile
    private val manager: GMAdManager
    private val sessionToken: Any
    private val foregroundSession: String
    private val requestId: String
    private val videoScene: String

    private val mode: Int

    /**
     * The two constructors differ only in parameter order, and that order picks the mode: arbiter
     * first gives mode 0, manager first gives mode 1.
     */
    constructor(
        arbiter: SessionArbiter,
        timeoutProfile: TimeoutProfile,
        manager: GMAdManager,
        sessionToken: Any,
        foregroundSession: String,
        requestId: String,
        videoScene: String,
    ) {
        mode = 0
        this.arbiter = arbiter
        this.timeoutProfile = timeoutProfile
        this.manager = manager
        this.sessionToken = sessionToken
        this.foregroundSession = foregroundSession
        this.requestId = requestId
        this.videoScene = videoScene
    }

    constructor(
        manager: GMAdManager,
        sessionToken: Any,
        arbiter: SessionArbiter,
        foregroundSession: String,
        timeoutProfile: TimeoutProfile,
        requestId: String,
        videoScene: String,
    ) {
        mode = 1
        this.manager = manager
        this.sessionToken = sessionToken
        this.arbiter = arbiter
        this.foregroundSession = foregroundSession
        this.timeoutProfile = timeoutProfile
        this.requestId = requestId
        this.videoScene = videoScene
    }

    override fun run() {
        when (mode) {
            // If the state is no longer 0, for example after a dismissal set it to 1, nothing is
            // armed.
            0 -> if (arbiter.state.compareAndSet(
                    /* expect = */ 0,
                    /* update = */ 3
                )
            ) {
                manager.armWatchdog(
                    sessionToken,
                    foregroundSession,
                    manager.rewardSessionTimeout(requestId, videoScene, timeoutProfile)
                )
            }
            else -> if (manager.currentSession.get() === sessionToken) {
                val state = arbiter.state
                // Retries the compare-and-set until it wins or the state leaves 1 and 2. A
                // concurrent change from 1 to 2 just makes the loop read 2 and try again, while 0
                // or 3 ends the run without arming.
                while (true) {
                    val current = state.get()
                    if (current != 1 && current != 2) return
                    if (state.compareAndSet(
                            /* expect = */ current,
                            /* update = */ 3
                        )
                    ) {
                        manager.armWatchdog(
                            sessionToken,
                            foregroundSession,
                            manager.postShowCleanupTimeout(timeoutProfile, requestId, videoScene)
                        )
                        return
                    }
                }
            }
        }
    }
}
