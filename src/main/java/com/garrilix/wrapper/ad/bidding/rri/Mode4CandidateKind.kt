package com.garrilix.wrapper.ad.bidding.rri

/** The three placements a mode-4 generation bids with. */
enum class Mode4CandidateKind {
    REWARD_PRIMARY,
    REWARD_SECONDARY,
    INTERFULL
}
