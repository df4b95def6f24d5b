package app.core

/**
 * What runs when an SDK finishes initialising for owner; type tells the owners apart.
 */
class SdkInitCallback(@JvmField val owner: Any, @JvmField val type: Int)
