package app.core;

import kotlin.jvm.functions.Function2;

public final class CoroutineStarter extends AwaitableCoroutine {
    private final Continuation continuation;

    public CoroutineStarter(CoroutineContext parentContext, Function2<? super CoroutineScope, ? super Continuation, ? extends Object> block) {
        super(parentContext, false);
        // The continuation is built at construction, but the block starts only when onStart runs.
        this.continuation = CommonHelper.createContinuation(block, this, this);
    }

    @Override
    public void onStart() {
        CoroutineStartKt.startCoroutineCancellable(this.continuation, this);
    }
}
