/*
 * Adapts a ValueSupplier to Callable, returning whatever source.get() yields on each call.
 */
package app.core;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
    public final ValueSupplier source;

    public ValueCallable(ValueSupplier source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return source.get();
    }
}
