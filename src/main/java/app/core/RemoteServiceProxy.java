/*
 * Returns whatever IBinder was assigned to remote; it is null until set.
 */
package app.core;

import android.os.IBinder;

public final class RemoteServiceProxy implements RemoteServiceInterface {

    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

}
