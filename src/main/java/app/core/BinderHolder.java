/*
 * Exposes whatever IBinder was last assigned to the public field through asBinder.
 */
package app.core;

import android.os.IBinder;

public final class BinderHolder implements BinderWrapper {

    public IBinder binder;

    public final IBinder asBinder() {
        return this.binder;
    }
}
