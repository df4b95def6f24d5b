/*
 * Holds a payload with its request descriptor and version, and tracks the lease's lifecycle in one
 * atomic state so that concurrent callers agree on a single outcome. tryReturn and tryDiscard each
 * take an active lease (LEASED or SELECTED) out of that set, and at most one of them can win.
 * forceDiscard then moves a lease from RETURNING on to DISCARDED. isActive, isUsable and
 * currentState read the state without locking.
 */
package app.core

import com.garrilix.wrapper.ad.cache.CandidateLeaseState
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * 候选租约实体，支持原子状态流转。
 */
class CandidateLease internal constructor(
    val payload: Any?,
    val descriptor: AdRequestKey,
    val leaseVersion: Long,
) {
    companion object {
        private val idCounter = AtomicLong(0)
    }

    /**
     * Every lease starts LEASED; all later changes go through compareAndSet, so no caller can
     * overwrite a transition made by another thread.
     */
    private val state = AtomicReference(CandidateLeaseState.LEASED)
    val isActive: Boolean
        get() = state.get().let { it == CandidateLeaseState.LEASED || it == CandidateLeaseState.SELECTED }
    /**
     * Unlike isActive, this also accepts RETURNING, so a lease that is being returned is still
     * usable but no longer active.
     */
    val isUsable: Boolean
        get() = state.get().let { it == CandidateLeaseState.LEASED || it == CandidateLeaseState.SELECTED || it == CandidateLeaseState.RETURNING }

    fun tryReturn(): Boolean {
        // Compare-and-set loop: if another thread changes the state between the read and the CAS,
        // the loop rereads it. For example, SELECTED can be discarded in between, and the next
        // pass then sees DISCARDED and returns false.
        while (true) {
            val current = state.get()
            if (current != CandidateLeaseState.LEASED && current != CandidateLeaseState.SELECTED) {
                return false
            }
            if (state.compareAndSet(current, CandidateLeaseState.RETURNING)) {
                return true
            }
        }
    }

    /**
     * Same loop as tryReturn, but the target is DISCARDED, so only one of tryReturn and tryDiscard
     * can succeed on a given lease.
     */
    fun tryDiscard(): Boolean {
        while (true) {
            val current = state.get()
            if (current != CandidateLeaseState.LEASED && current != CandidateLeaseState.SELECTED) {
                return false
            }
            if (state.compareAndSet(current, CandidateLeaseState.DISCARDED)) {
                return true
            }
        }
    }

    // Only a lease that is being returned moves to DISCARDED; any other state is left as it is.
    fun forceDiscard() {
        while (!state.compareAndSet(CandidateLeaseState.RETURNING, CandidateLeaseState.DISCARDED) &&
            state.get() == CandidateLeaseState.RETURNING
        ) {
        }
    }

    fun currentState(): CandidateLeaseState = state.get()

    override fun toString(): String =
        "CandidateLease(leaseVersion=$leaseVersion, state=${state.get()}, format=${descriptor.format}, reuseDomain=${descriptor.reuseDomain})"
}
