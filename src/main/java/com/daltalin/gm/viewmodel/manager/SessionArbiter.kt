package com.daltalin.gm.viewmodel.manager

import java.util.concurrent.atomic.AtomicInteger

/** One reward session's stage: 0 waiting for the ad, 1 and 2 showing, 3 ended by a watchdog. */
class SessionArbiter {
    val state = AtomicInteger(0)

    /** True once a show or a watchdog has taken the session. */
    fun isClaimed(): Boolean = state.get() != 0
}
