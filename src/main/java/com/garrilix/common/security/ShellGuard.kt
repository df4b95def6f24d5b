package com.garrilix.common.security

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Reward session state machine. Each session is a token with a phase (bits 24-27 of every answer:
 * 0 idle, 1 showing, 2 cancelled, 3 done); the low bits carry a code. Token 0 means "no session"
 * and always answers idle. Calls answer the phase the session had before the call.
 */
object ShellGuard {
    private const val PHASE_SHOWING = 0x01000000
    private const val PHASE_CANCELLED = 0x02000000
    private const val PHASE_DONE = 0x03000000

    /** Verify codes: the ecpm matches the one anchored at show time, or it does not. */
    const val CODE_STABLE = 0
    const val CODE_ECPM_CHANGED = 1

    private val lastToken = AtomicLong(0L)
    private val phases = ConcurrentHashMap<Long, Int>()
    private val results = ConcurrentHashMap<Long, Boolean>()

    /** showId -> ecpm anchored when the ad was shown. */
    private val anchors = ConcurrentHashMap<String, String>()

    private fun phase(token: Long): Int = phases[token] ?: 0

    /** Moves the session to next unless it is done; answers the phase it had. */
    private fun move(token: Long, next: Int): Int {
        if (token == 0L) return 0
        val before = phase(token)
        if (before != PHASE_DONE) phases[token] = next
        return before
    }

    fun rewardShowAnchor(type: Int, slotId: String?, requestId: String?, showId: String?, networkName: String?, ecpm: String?, amount: String?) {
        if (showId != null && ecpm != null) anchors[showId] = ecpm
    }

    /** Starts a showing session; answers its token. */
    fun rewardBegin(type: Int, slotId: String?, requestId: String?, showId: String?, networkName: String?, ecpm: String?, amount: String?): Long {
        val token = lastToken.incrementAndGet()
        phases[token] = PHASE_SHOWING
        return token
    }

    fun rewardEvent(token: Long, event: Int): Int = phase(token)

    /** Records the network's reward result (a denial wins over a success). */
    fun rewardResult(token: Long, success: Boolean): Int {
        results.merge(token, success) { a, b -> a && b }
        return phase(token)
    }

    fun rewardCancel(token: Long, reason: Int): Int = move(token, PHASE_CANCELLED)

    /** Consumes the reward: the session is done; the code says whether the ecpm kept its anchor. */
    fun rewardVerifyAndConsume(token: Long, type: Int, slotId: String?, requestId: String?, showId: String?, networkName: String?, ecpm: String?, amount: String?): Int =
        move(token, PHASE_DONE) or rewardVerifyReportEcpm(showId, ecpm)

    fun rewardVerifyReportEcpm(showId: String?, ecpm: String?): Int {
        val anchored = showId?.let { anchors[it] }
        return if (anchored == null || anchored == ecpm) CODE_STABLE else CODE_ECPM_CHANGED
    }

    fun rewardClose(token: Long): Int = move(token, PHASE_DONE)
}
