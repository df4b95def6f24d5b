package com.garrilix.wrapper.ad.cache

/** States of a CandidateLease. */
enum class CandidateLeaseState {
    LEASED,
    SELECTED,
    RETURNING,
    DISCARDED
}
