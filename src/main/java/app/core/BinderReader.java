/*
 * Interface that turns an IBinder into an object and makes remote calls.
 */
package app.core;

import android.os.IBinder;
import android.os.RemoteException;

public interface BinderReader {
    Object fromBinder(IBinder binder);
    Object call(Object request) throws RemoteException;
}
