package app.core

import com.garrilix.wrapper.ad.interstitialfull.InterstitialAdRequest

/**
 * 加载缓存的尝试结果：拿到的 token、是否被其他任务阻塞、是否注册失败。
 */
data class CacheLoadAttempt(
    val token: InterstitialAdRequest? = null,
    val blockedByDifferentTask: Boolean = false,
    val registrationFailed: Boolean = false
)
