package app.core

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Session observer that settles [requestTrace] with a failure code at most once
 * and runs the host callbacks. A [RuntimeException] or [LinkageError] thrown by
 * any callback is swallowed; other throwables propagate.
 */
internal class ShowBoundaryGuard(

    private val requestTrace: Token,
    private val settleFailure: (Token, Int) -> Unit,
    private val onHostSdkShowCommitBoundary: () -> Unit,
    private val onSdkShowBoundary: () -> Unit,
    private val onTerminalRecovery: RecoveryAction,

    ) : SessionObserver {

    private val terminated = AtomicBoolean(false)
    private val hostShown = AtomicBoolean(false)
    private val sdkShown = AtomicBoolean(false)
    override fun onTerminated() {
        if (!terminated.compareAndSet(false, true)) return
        settleWithCode(-8)
        runGuarded(onTerminalRecovery)
    }

    override fun onHostShown() {
        if (!hostShown.compareAndSet(false, true)) return
        runGuarded(onHostSdkShowCommitBoundary)
    }

    override fun onSdkShown() {
        if (!sdkShown.compareAndSet(false, true)) return
        runGuarded(onSdkShowBoundary)
    }

    override fun onAborted() {
        settleWithCode(-9)
        runGuarded(onTerminalRecovery)
    }

    override fun onFailure(code: Int, errorMessage: String, recover: Boolean) {
        settleWithCode(
            ErrorFormatter.toCode(code.toString(), errorMessage)
        )
        if (recover) runGuarded(onTerminalRecovery)
    }
    /**
     * Settles [requestTrace] with [code] unless it has already been settled.
     */
    private fun settleWithCode(code: Int) {
        if (requestTrace.lastTimestamp.get() != Long.MIN_VALUE) return // already settled

        runGuarded { settleFailure(requestTrace, code) }

    }

    /** Runs [block], ignoring a [RuntimeException] or [LinkageError] it throws. */
    private inline fun runGuarded(block: () -> Unit) {
        try {
            block()
        } catch (e: RuntimeException) {
        } catch (e: LinkageError) {
        }
    }
}
