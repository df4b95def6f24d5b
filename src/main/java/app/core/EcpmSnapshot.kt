package app.core

/**
 * Ecpm details taken when the ad was shown. sourceType says where they came from.
 */
class EcpmSnapshot(
    val showId: String?,
    val ecpm: String?,
    val slotId: String?,
    val requestId: String?,
    val networkName: String?,
    val encryptEcpm: String?,
    val sourceType: Int
)
