package app.core

/** The reward a network granted for a watched ad. */
class RewardDetail(val rewardVerify: Boolean, val rewardAmount: Int, val rewardName: String?)
