package core

import android.app.Activity
import android.content.Context
import app.core.AdInfo
import app.core.CandidateSnapshot
import app.core.FullScreenVideoAd
import com.garrilix.wrapper.ad.bidding.rri.Mode4ShowOutcome
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the mode-4 winner once it is bound, and shows it when asked.
 */
class BindingSlot<T : AdInfo> {
    /** A bound winner and the candidate snapshot it won with. */
    class Bound<T>(val ad: T, val snapshot: CandidateSnapshot?)

    private val slot = AtomicReference<Bound<T>?>(null)
    private val bound = CompletableDeferred<Bound<T>>()

    fun current(): Bound<T>? = slot.get()

    /** Binds the winner; only the first bind counts. */
    fun bind(ad: T, snapshot: CandidateSnapshot?): Boolean {
        val winner = Bound(ad, snapshot)
        return slot.compareAndSet(null, winner) && bound.complete(winner)
    }

    /**
     * Waits up to 10 s for a winner, then shows it on the activity if the winner is still wanted:
     * not destroyed, its request current and its show session committed.
     */
    suspend fun awaitAndShow(
        activityRef: WeakReference<Activity>,
        context: Context,
        destroyState: DestroyState,
        isRequestCurrent: () -> Boolean,
        commitShowSessionGuard: () -> Boolean,
    ): Mode4ShowOutcome {
        val winner = withTimeoutOrNull(10_000L) { bound.await() } ?: return Mode4ShowOutcome.NO_WINNER
        val activity = activityRef.get()
        if (destroyState.state.get() != 0 || activity == null) return Mode4ShowOutcome.PRE_SHOW_BLOCKED
        if (!isRequestCurrent()) return Mode4ShowOutcome.PRE_SHOW_REJECTED
        val ad = winner.ad as? FullScreenVideoAd ?: return Mode4ShowOutcome.PREPARATION_REJECTED
        if (!commitShowSessionGuard()) return Mode4ShowOutcome.MARK_SHOW_REJECTED
        return if (ad.showAd(activity, true)) Mode4ShowOutcome.SHOWN else Mode4ShowOutcome.SHOW_THREW
    }
}
