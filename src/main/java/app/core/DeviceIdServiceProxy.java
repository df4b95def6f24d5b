package app.core;

import android.os.IBinder;

/**
 * Remote side of the Samsung device-ID service; calls go to remote.
 */
public final class DeviceIdServiceProxy implements RemoteServiceInterface {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
