/*
 * Mutable holder whose asBinder returns whatever IBinder was last assigned, or null before any
 * assignment.
 */
package app.core;

import android.os.IBinder;

public final class BinderHolder2 implements BinderInterface {
	public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
