package app.core

/** REWARD 会话超时检测：会话标识与对应的超时任务。 */
data class RewardSessionWatchdog(val sessionToken: Any, val runnable: Runnable)
