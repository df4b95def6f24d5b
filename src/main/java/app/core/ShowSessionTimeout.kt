package app.core

/** 展示会话超时任务：会话 token 与对应的 runnable。 */
data class ShowSessionTimeout(val token: ShowSessionToken, val runnable: Runnable)
