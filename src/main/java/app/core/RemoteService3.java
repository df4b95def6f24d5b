/*
 * Marker for a binder interface that adds no methods beyond IInterface.
 */
package app.core;

import android.os.IInterface;

public interface RemoteService3 extends IInterface {
}
