package app.core

/**
 * 引擎状态数据类
 */
internal data class EngineStatus(
    val isAvailable: Boolean,
    val isInitialized: Boolean,
    val preInitDurationMs: Long,
    val hasError: Boolean,
    val errorMessage: String?,
    val activeRequests: Int
)
