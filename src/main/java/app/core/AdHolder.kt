package app.core

/** The ad source a waiting reward request belongs to (RewardAdPoller). */
class AdHolder(val source: SourceInfo)
