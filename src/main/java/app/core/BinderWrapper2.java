package app.core;

import android.os.IBinder;

/**
 * BinderWrapper2 - BinderInterface implementation that returns the wrapped binder.
 */
public final class BinderWrapper2 implements BinderInterface {
    public final IBinder binder;

    public BinderWrapper2(IBinder binder) {
        this.binder = binder;
    }

    /**
     * Returns the constructor's binder as is, with no wrapping or check.
     */
    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
