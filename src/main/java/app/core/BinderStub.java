/*
 * Abstract platform Binder that also implements RemoteInterface and declares a zero transaction
 * code constant.
 */
package app.core;

import android.os.Binder;

public abstract class BinderStub extends Binder implements RemoteInterface {
	public static final int TRANSACTION_NONE = 0;
}
