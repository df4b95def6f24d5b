package app.core;

import android.os.IBinder;

/**
 * Remote side of DeviceIdInterface; callers transact on binder directly.
 */
public final class DeviceIdInterfaceProxy implements DeviceIdInterface {
    public final IBinder binder;

    public DeviceIdInterfaceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
