/*
 * Receives permission-request results; implementers must handle onGranted, while onDenied does
 * nothing unless overridden.
 */
package app.core;

import java.util.List;

public interface PermissionRequestCallback {
    void onGranted(List<String> list, boolean allGranted);

    default void onDenied(List<String> deniedList, boolean doNotAskAgain) {
    }

}
