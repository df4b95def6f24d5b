package core

import app.core.CandidateLease
import app.core.CandidateSnapshot
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A candidate's snapshot, the lease on its ad and the pool the lease is selected from. released is
 * set once the owner gave its lease back; rejectCode keeps why the pool refused it.
 */
class CandidateOwnerImpl(
    val snapshot: CandidateSnapshot,
    val lease: CandidateLease,
    val leasePool: CandidateLeasePool,
) : CandidateOwner {
    val released = AtomicBoolean(false)

    @Volatile
    var rejectCode = 0
        private set

    fun markRejected(code: Int) {
        rejectCode = code
    }

    /** A ready snapshot whose lease can still be used. */
    fun isSnapshotUsable(): Boolean = snapshot.ready && lease.isUsable

    /** Gives the lease back once. */
    fun release() {
        if (released.compareAndSet(false, true)) lease.tryReturn()
    }
}
