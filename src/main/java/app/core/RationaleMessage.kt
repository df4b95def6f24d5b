package app.core

/**
 * Why a permission is asked for, shown to the user before the system prompt when the request
 * asks for it.
 */
class RationaleMessage(@JvmField val text: String, @JvmField val type: Int)
