package app.core

/**
 * Marks a failed ChannelResult.
 */
open class Failed {
    override fun toString(): String = "Failed"
}
