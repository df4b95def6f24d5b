package app.core;

import android.content.Context;

/**
 * ZuiDeviceIdProvider's binding: its context, connection listener and, once connected, the service.
 */
public final class ServiceConnectionHolder {
    public Context context;
    public ServiceConnectionListener listener;
    public volatile DeviceIdInterface binder;
}
