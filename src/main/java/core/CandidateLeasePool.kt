package core

import app.core.CandidateLease

/** Lets one active lease at a time be selected for a show. */
class CandidateLeasePool {
    private var selected: CandidateLease? = null

    /** False while another active lease is selected, or when lease is no longer active. */
    @Synchronized
    fun select(lease: CandidateLease): Boolean {
        val current = selected
        if (current != null && current !== lease && current.isActive) return false
        if (!lease.isActive) return false
        selected = lease
        return true
    }
}
