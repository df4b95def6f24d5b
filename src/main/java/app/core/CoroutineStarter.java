/*
 * Wraps a suspend block as a coroutine that is created up front but runs only when onStart is
 * called.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.intrinsics.CancellableKt;

public final class CoroutineStarter extends AwaitableCoroutine {
    private final Continuation continuation;

    public CoroutineStarter(CoroutineContext parentContext, Function2<? super CoroutineScope, ? super Continuation, ? extends Object> block) {
        super(parentContext, false);
        // Created unintercepted, with this object as both receiver scope and completion, so the
        // block does not run until onStart dispatches it through the context.
        this.continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    public void onStart() {
        CancellableKt.startCoroutineCancellable(this.continuation, this);
    }
}
