package app.core;

import android.os.IInterface;

/**
 * Binder interface with no methods of its own; implementers supply IInterface's asBinder().
 */
public interface RemoteOperations extends IInterface {
}
