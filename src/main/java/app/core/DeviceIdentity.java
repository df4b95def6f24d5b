/*
 * Declares device identity lookups: background-running state, Android ID and subscriber ID.
 */
package app.core;

public interface DeviceIdentity {
    boolean isBackgroundRunning();

    String getAndroidId();

    String getSubscriberId();
}
