package app.core

import java.util.concurrent.atomic.AtomicInteger

/**
 * Outcome of one reward session: 0 idle, then the first of verified, cancelled or failed. In
 * strict mode only that first outcome is delivered.
 */
class RewardStateMachine {
    val state = AtomicInteger(0)
    val strict = true
}
