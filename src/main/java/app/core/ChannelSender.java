package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Combines the sending side with a coroutine context. getChannel exposes the underlying sender.
 */
public interface ChannelSender extends CoroutineReceiver, ChannelSender2 {
    @Override
    boolean close(Throwable th);

    ChannelSender2 getChannel();

    @Override
    CoroutineContext getCoroutineContext();

    @Override
    SendSelect getOnSend();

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
     */
    @Override
    Object trySend_JP2dKIU(Object element);
}
