package app.core

/**
 * Marks a ChannelResult of a closed channel, with the cause it was closed with, if any.
 */
class Closed(@JvmField val cause: Throwable?) : Failed() {
    override fun toString(): String = "Closed($cause)"
}
