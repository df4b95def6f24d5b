package app.core

/**
 * Identifies an ad request: the ad format and the domain within which a loaded ad may be reused.
 */
data class AdRequestKey(val format: String, val reuseDomain: String)
