/*
 * Receiving side of a coroutine channel declared for Java callers: cancellation, select clauses,
 * non-suspending polls and iteration, and suspending receives that take a Continuation.
 */
package app.core;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.selects.SelectClause1;

public interface ChannelReceiver {
    void cancel();

    void cancel(CancellationException cause);

    boolean cancel(Throwable cause);

    SelectClause1 getOnReceive();

    SelectClause1 getOnReceiveCatching();

    SelectClause1 getOnReceiveOrNull();

    boolean isClosedForReceive();

    boolean isEmpty();

    ResultIterator iterator();

    Object poll();

    Object receive(Continuation $completion);

    /**
     * The suffix follows Kotlin's mangled naming for inline-class results.
     */
    Object receiveCatching_JP2dKIU(Continuation $completion);

    Object receiveOrNull(Continuation $completion);

    Object tryReceive_PtdJZtk();
}
