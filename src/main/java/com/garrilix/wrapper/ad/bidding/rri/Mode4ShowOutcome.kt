package com.garrilix.wrapper.ad.bidding.rri

/** How an attempt to show the mode-4 winner ended. */
enum class Mode4ShowOutcome {
    SHOWN,
    SHOW_THREW,
    NO_WINNER,
    PRE_SHOW_BLOCKED,
    PRE_SHOW_REJECTED,
    PREPARATION_REJECTED,
    MARK_SHOW_REJECTED
}
