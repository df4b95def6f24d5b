package com.garrilix.common.ad

/**
 * Preload limits of a device tier (WarmupController.budgetForDevice). The budgets are megabytes of
 * process memory: the soft, hard and critical limits, and the share each preload kind takes. The
 * delays are milliseconds: before the first stage, before the secondary reward, before the optional
 * interstitial and splash, and between retries. concurrency is how many loads may run at once.
 */
class PreloadBudget(
    val softBudget: Int,
    val hardBudget: Int,
    val criticalBudget: Int,
    val primaryBudget: Int,
    val secondaryBudget: Int,
    val optionalBudget: Int,
    val startDelay: Long,
    val secondaryDelay: Long,
    val optionalDelay: Long,
    val retryInterval: Long,
    val concurrency: Int,
)
