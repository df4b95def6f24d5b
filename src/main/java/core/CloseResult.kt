package core

/**
 * What closing a candidate batch found: changed is false when it was closed already; the counts
 * are of the released owners' leases and snapshots.
 */
class CloseResult(
    val changed: Boolean,
    val candidateCount: Int,
    val selectedWasExcluded: Boolean,
    val leaseActiveCount: Int,
    val usableCount: Int,
    val unusableCount: Int,
    val failedCount: Int,
)
