package app.core;

import android.os.IInterface;

/**
 * Adds no methods, so implementers only need IInterface's asBinder().
 */
public interface RemoteInterface extends IInterface {
}
