package com.garrilix.wrapper.ad.bidding.rri

import app.core.CandidateSnapshot

/** Show order of mode-4 candidates: ready ones first, then the higher score, then by kind. */
object CandidateSnapshotOrdering {
    fun rank(snapshots: List<CandidateSnapshot>): List<CandidateSnapshot> =
        snapshots.sortedWith(
            compareByDescending<CandidateSnapshot> { it.ready }
                .thenByDescending { it.score }
                .thenBy { it.kind.ordinal }
        )
}
