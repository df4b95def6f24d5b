/*
 * Abstract Binder base implementing RemoteOperations, with transaction code 0 as the default.
 */
package app.core;

import android.os.Binder;

public abstract class StubBinder extends Binder implements RemoteOperations {
    public static final int TRANSACTION_DEFAULT = 0;

    public StubBinder() {
    }
}
