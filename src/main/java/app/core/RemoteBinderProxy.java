/*
 * Binder proxy whose asBinder returns the public remote field, null until it is assigned.
 */
package app.core;

import android.os.IBinder;

public final class RemoteBinderProxy implements RemoteService {

    public IBinder remote;
    
    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
