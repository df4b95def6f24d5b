package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stub for the remote Samsung deviceidservice. Resolves an IBinder into a
 * RemoteServiceInterface (either the in-process implementation or a proxy).
 */
public abstract class DeviceIdServiceStub extends Binder implements RemoteServiceInterface {

    /**
     * Returns null only for a null binder. Any other input yields an instance.
     */
    public static RemoteServiceInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        // If the binder is already a local stub, return directly.
        IInterface local = binder.queryLocalInterface(
                "com.samsung.android.deviceidservice.IDeviceIdService");
        // A binder living in this process returns its own implementation, so calls skip the proxy.
        // The descriptor must match the one the service registers.
        if (local != null && local instanceof RemoteServiceInterface) {
            return (RemoteServiceInterface) local;
        }

        // Otherwise wrap in a proxy.
        DeviceIdServiceProxy proxy = new DeviceIdServiceProxy();
        // The proxy forwards every call to this binder.
        proxy.remote = binder;
        return proxy;
    }

}
