package app.core

import java.util.concurrent.atomic.AtomicInteger

object RewardKeyCodec {
    /** Last sequence number handed to a Token. */
    @JvmField
    val sequenceCounter = AtomicInteger(0)
}
