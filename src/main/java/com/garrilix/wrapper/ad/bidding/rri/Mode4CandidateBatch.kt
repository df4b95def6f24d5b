/*
 * Holds up to three candidate owners, each with a distinct snapshot and kind, and hands them out
 * one at a time in ranked order under one lock. The ranking is computed once from the owners'
 * snapshots and then kept. selectNextOwner keeps returning the current selection while its lease
 * is active. Once that owner reports released, it moves on to the next ranked owner not yet tried.
 * An exception during selection, or closing the batch, stops all further selection. closeExcluding
 * marks the batch closed under the lock, then checks lease and snapshot state of the released
 * owners outside it and returns the counts as a CloseResult.
 */
package com.garrilix.wrapper.ad.bidding.rri

import com.garrilix.wrapper.ad.cache.CandidateLeaseState
import core.CandidateOwner
import core.CandidateOwnerImpl
import app.core.CandidateSnapshot
import core.CloseResult
import core.CloseSelection
import java.util.Collections
import java.util.HashSet
import java.util.IdentityHashMap

/**
 * Mode4 candidate batch with ranked selection.
 * 模式4候选批次，按排序选择候选。
 */
internal class Mode4CandidateBatch(candidates: Collection<CandidateOwner>) {

    /** Ordered candidate owners. 候选owner列表。 */
    val candidates: List<CandidateOwner>

    /** Candidate owners ordered for show selection. 用于展示选择的候选owner排序。 */
    private val rankedOwners: List<CandidateOwner>

    /** Snapshot of each owner. 每个owner的快照。 */
    private val snapshotByOwner = IdentityHashMap<CandidateOwner, CandidateSnapshot>()

    /** Attempted show candidates. 已尝试展示候选。 */
    private val attemptedOwners = Collections.newSetFromMap(IdentityHashMap<CandidateOwner, Boolean>())

    /** Batch mutation lock. 批次变更锁。 */
    private val lock = Any()

    /** Closed flag. 关闭标识。 */
    private var closed = false

    /** Currently selected candidate. 当前选中候选。 */
    private var selectedOwner: CandidateOwner? = null

    /** Failed flag after internal selection failure. 内部选择失败后的标识。 */
    private var failed = false

    /**
     * Every owner must be a CandidateOwnerImpl, because the cast below throws ClassCastException
     * for anything else; any failed require aborts construction with IllegalArgumentException.
     */
    init {
        val owners = ArrayList(candidates)
        require(owners.size <= 3) {
            "mode4 candidate batch supports at most three owners"
        }
        val kinds = HashSet<Mode4CandidateKind>(owners.size)
        val snapshots = IdentityHashMap<CandidateSnapshot, CandidateOwner>()
        owners.forEach { owner ->
            val candidateSnapshot = (owner as CandidateOwnerImpl).snapshot
            // snapshotByOwner is keyed by identity, so the same owner instance passed twice fails
            // here, while distinct but equal owners pass.
            require(snapshotByOwner.put(owner, candidateSnapshot) == null) {
                "mode4 candidate owners must be unique"
            }
            require(kinds.add(candidateSnapshot.kind)) {
                "mode4 candidate kinds must be unique"
            }
            // This reverse identity map turns ranked snapshots back into owners, and unique
            // snapshots keep that mapping one-to-one.
            require(snapshots.put(candidateSnapshot, owner) == null) {
                "mode4 candidate snapshots must be unique"
            }
        }
        this.candidates = Collections.unmodifiableList(owners)
        // rank orders snapshots, not owners; checkNotNull throws if rank ever yields a snapshot
        // that was not in the input.
        this.rankedOwners = Collections.unmodifiableList(
            CandidateSnapshotOrdering.rank(owners.map { checkNotNull(snapshotByOwner[it]) })
                .map { checkNotNull(snapshots[it]) }
        )
    }

    override fun toString(): String {
        val batchClosed: Boolean
        val selectedKind: Mode4CandidateKind?
        synchronized(lock) {
            batchClosed = closed
            selectedKind = selectedOwner
                ?.let(snapshotByOwner::get)
                ?.kind
        }
        return "Mode4CandidateBatch(candidateCount=${candidates.size}, closed=$batchClosed, " +
            "selectedKind=$selectedKind)"
    }

    /**
     * Closes the batch once; the excluded owner is left out only when it is the selected one.
     * 关闭批次并统计剩余候选的租约状态。
     */
    fun closeExcluding(excludedOwner: CandidateOwner?): CloseResult {
        // Only the first call closes; later calls hit the null branch and get changed=false with
        // all counts zero.
        val closeSelection = synchronized(lock) {
            if (closed) return@synchronized null

            // The excluded owner is skipped only if it is the current selection. With A, B, C and
            // B selected, excluding B releases A and C with selectedWasExcluded true, while
            // excluding A releases all three.
            val excludedSelected = excludedOwner != null && selectedOwner === excludedOwner
            closed = true
            selectedOwner = null
            val releasedOwners = ArrayList<CandidateOwner>()
            candidates.forEach { owner ->
                if (excludedSelected && owner === excludedOwner) return@forEach
                releasedOwners.add(owner)
            }
            CloseSelection(
                owners = releasedOwners,
                selectedWasExcluded = excludedSelected
            )
        } ?: return CloseResult(
            changed = false,
            candidateCount = candidates.size,
            selectedWasExcluded = false,
            leaseActiveCount = 0,
            usableCount = 0,
            unusableCount = 0,
            failedCount = 0,
        )

        // The tally runs after the lock is released, so lease and snapshot checks never hold the
        // batch lock.
        var leaseActiveCount = 0
        var usableCount = 0
        var unusableCount = 0
        var failedCount = 0
        closeSelection.owners.forEach { owner ->
            val leaseActive = try {
                (owner as CandidateOwnerImpl).lease.isActive
            } catch (e: RuntimeException) {
                false
            } catch (e: LinkageError) {
                false
            }
            // An inactive lease, or one whose check throws, counts as failed and is not tested for
            // usability, so usableCount + unusableCount equals leaseActiveCount.
            if (!leaseActive) {
                failedCount++
                return@forEach
            }
            leaseActiveCount++
            val usable = try {
                (owner as CandidateOwnerImpl).isSnapshotUsable()
            } catch (e: RuntimeException) {
                false
            } catch (e: LinkageError) {
                false
            }
            if (usable) usableCount++ else unusableCount++
        }

        return CloseResult(
            changed = true,
            candidateCount = candidates.size,
            selectedWasExcluded = closeSelection.selectedWasExcluded,
            leaseActiveCount = leaseActiveCount,
            usableCount = usableCount,
            unusableCount = unusableCount,
            failedCount = failedCount,
        )
    }

    /** Select the next candidate atomically. 原子选择下一个候选。 */
    fun selectNextOwner(): CandidateOwner? {
        return synchronized(lock) {
            when {
                closed || failed -> null
                selectedOwner != null -> {
                    val currentOwner = selectedOwner
                    val active = try {
                        (currentOwner as CandidateOwnerImpl).lease.isActive
                    } catch (e: RuntimeException) {
                        false
                    } catch (e: LinkageError) {
                        false
                    }
                    // Repeated calls return the same owner for as long as its lease stays active.
                    if (active) return@synchronized currentOwner
                    val released = try {
                        (currentOwner as CandidateOwnerImpl).released.get()
                    } catch (e: RuntimeException) {
                        false
                    } catch (e: LinkageError) {
                        false
                    }
                    // An inactive lease that is not yet released returns null but keeps the
                    // selection, so a later call checks it again.
                    if (!released) return@synchronized null
                    selectedOwner = null
                    // After release the next untried ranked owner is chosen; owners already in
                    // attemptedOwners are never retried.
                    selectFromRankedLocked()
                }
                else -> selectFromRankedLocked()
            }
        }
    }

    /** Read the first ordered kind without consuming candidates. 读取排序后的首个类型且不消费。 */
    fun peekFirstKind(): Mode4CandidateKind? {
        return synchronized(lock) {
            // Returns the top-ranked kind whether or not that owner was already tried; returns
            // null once closed or for an empty batch.
            if (closed) return@synchronized null
            (rankedOwners.firstOrNull() as CandidateOwnerImpl?)?.snapshot?.kind
        }
    }

    /** Find the top snapshot for a kind without consuming candidates. 查找某类型最高排序快照且不消费。 */
    fun findSnapshotByKind(kind: Mode4CandidateKind): CandidateSnapshot? {
        // Reads without the lock, since rankedOwners and snapshotByOwner are written only during
        // construction; with unique kinds at most one owner matches, and it still answers after
        // close.
        val owner = rankedOwners.firstOrNull { snapshotByOwner[it]?.kind == kind } ?: return null
        return snapshotByOwner[owner]
    }

    companion object

    /** Ranked selection while the batch lock is held. 持有批次锁时执行排序选择。 */
    private fun selectFromRankedLocked(): CandidateOwner? {
        for (candidate in rankedOwners) {
            // add returns false for an owner already tried, which makes each owner get at most one
            // select attempt.
            if (!attemptedOwners.add(candidate)) continue

            val attempt = try {
                val owner = candidate as CandidateOwnerImpl
                val lease = owner.lease
                val beforeState = lease.currentState()
                val selected = owner.leasePool.select(lease)
                if (!selected) {
                    // The rejection code depends on the lease state read before select: 3 if it
                    // was LEASED, otherwise 5.
                    owner.markRejected(
                        if (beforeState == CandidateLeaseState.LEASED) 3 else 5
                    )
                }
                if (selected) SelectAttempt.SELECTED else SelectAttempt.REJECTED
            } catch (e: RuntimeException) {
                SelectAttempt.FAILED_UNKNOWN
            } catch (e: LinkageError) {
                SelectAttempt.FAILED_UNKNOWN
            }
            when (attempt) {
                SelectAttempt.SELECTED -> {
                    selectedOwner = candidate
                    return candidate
                }
                SelectAttempt.FAILED_UNKNOWN -> {
                    // Any exception sets failed permanently, so every later selectNextOwner
                    // returns null; the candidate stays recorded as attempted.
                    failed = true
                    return null
                }
                SelectAttempt.REJECTED -> continue
            }
        }
        // Reached when all ranked owners are tried or rejected; failed stays false, but later
        // calls find nothing new and also return null.
        return null
    }

    private enum class SelectAttempt {
        SELECTED,
        REJECTED,
        FAILED_UNKNOWN,
    }
}
