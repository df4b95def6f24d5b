/*
 * Callback with separate no-argument methods for the denied and granted outcomes.
 */
package app.core;

public interface SelectorPermissionCallback {

    void onDenied();
    void onGranted();

}
