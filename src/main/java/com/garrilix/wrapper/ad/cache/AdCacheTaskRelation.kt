package com.garrilix.wrapper.ad.cache

/**
 * How a finished cache load relates to the placement's current request: the same request, another
 * request of the same source, or a source whose pool it cannot join.
 */
enum class AdCacheTaskRelation {
    SAME_TASK,
    SAME_POOL,
    INCOMPATIBLE_POOL,
}
