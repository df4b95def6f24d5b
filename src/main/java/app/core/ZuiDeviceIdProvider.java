/*
 * Fetches a device identifier from a system service over Binder: the first call binds, and each
 * call finding the binder set sends a support query and, if the reply is nonzero, a request whose
 * reply string is returned. A failed bind, unset binder, unsupported reply or RemoteException
 * yields null; a null connection context after a positive reply throws.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

public final class ZuiDeviceIdProvider implements OaidProvider {
  public ServiceConnectionHolder connection;
  public boolean bound;
  public boolean serviceConnected;

  @Override
  public final String getDeviceId(Context context) {
    if (context == null) {
      return null;
    } else {
      // Binding is attempted once. bound stays true even when bindService fails, so later calls
      // keep returning null without retrying.
      if (!this.bound) {
        this.connection = new ServiceConnectionHolder();
        this.connection.context = context;
        this.connection.listener = new ServiceConnectionListener(this.connection);
        Intent intent = new Intent();
        intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
        // This result alone gates all later queries; false makes every later call return null.
        this.serviceConnected = this.connection.context.bindService(intent, this.connection.listener, Context.BIND_AUTO_CREATE);
        this.bound = true;
      }

      if (this.serviceConnected) {
        boolean isSupport = false;

        try {
          DeviceIdInterface service = this.connection.binder;
          // Binding completes asynchronously, so calls made soon after binding can find no binder
          // and return null.
          if (service == null) {
            return null;
          }
          DeviceIdInterfaceProxy proxy = (DeviceIdInterfaceProxy) service;
          Parcel _data = Parcel.obtain();
          Parcel _reply = Parcel.obtain();

          try {
            _data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
            proxy.binder.transact(3, _data, _reply, 0);
            // Rethrows an exception the service wrote into the reply; only then is the int read,
            // nonzero meaning support.
            _reply.readException();
            if (_reply.readInt() != 0) {
              isSupport = true;
            }
          } finally {
            // Both parcels are recycled on every exit, including a thrown RemoteException.
            _reply.recycle();
            _data.recycle();
          }
        } catch (RemoteException e) {
          return null;
        }

        if (isSupport) {
          if (this.connection.context == null) {
            throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
          } else {
            String id = null;

            try {
              DeviceIdInterface service = this.connection.binder;
              if (service != null) {
                DeviceIdInterfaceProxy proxy = (DeviceIdInterfaceProxy) service;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                  _data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                  // Same token and parcel handling with another transaction code; the reply string
                  // is the result.
                  proxy.binder.transact(1, _data, _reply, 0);
                  _reply.readException();
                  id = _reply.readString();
                } finally {
                  _reply.recycle();
                  _data.recycle();
                }
              }
            } catch (RemoteException e) {
              // id stays null
            }

            return id;
          }
        } else {
          return null;
        }
      } else {
        return null;
      }
    }
  }
}
