/*
 * Wraps an IBinder fixed at construction and exposes it through ServiceInterface.asBinder.
 */
package app.core;

import android.os.IBinder;

public final class BinderProxy implements ServiceInterface {
	public final IBinder binder;
	public BinderProxy(IBinder iBinder) {
		binder = iBinder;
	}

	@Override
	public IBinder asBinder() {
		return binder;
	}
}
