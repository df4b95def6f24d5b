package app.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Puts the ZUI device-ID service into its holder when it connects and clears it on disconnect.
 */
public final class ServiceConnectionListener implements ServiceConnection {
    public final ServiceConnectionHolder holder;

    public ServiceConnectionListener(ServiceConnectionHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        holder.binder = new DeviceIdInterfaceProxy(service);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        holder.binder = null;
    }
}
