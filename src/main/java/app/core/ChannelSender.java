package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.selects.SelectClause2;

/**
 * Combines the sending side with a coroutine context. getChannel exposes the underlying sender.
 */
public interface ChannelSender extends CoroutineScope, SendChannel {
    @Override
    boolean close(Throwable th);

    SendChannel getChannel();

    @Override
    CoroutineContext getCoroutineContext();

    @Override
    SelectClause2 getOnSend();

    @Override
    void invokeOnClose(Function1 handler);

    @Override
    boolean isClosedForSend();

    @Override
    boolean offer(Object element);

    @Override
    Object send(Object element, Continuation completion);

    /**
     * Kotlin-mangled name for an inline-class result. Keep it unchanged for binary compatibility.
     * Java cannot spell SendChannel's trySend-JP2dKIU, so this one declares a method of its own.
     */
    Object trySend_JP2dKIU(Object element);
}
