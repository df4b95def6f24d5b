/*
 * Keyed item that returns a Continuation in place of a given one, and is later handed a
 * continuation to release.
 */
package app.core;

import kotlin.coroutines.Continuation;

public abstract interface ContinuationHook extends KeyedItem {
    public static final int DEFAULT = 0;

    public abstract Continuation<Object> interceptContinuation(Continuation<Object> paramContinuation);

    public abstract void releaseInterceptedContinuation(Continuation<?> paramContinuation);
}
