package app.core;

import android.os.IInterface;

/**
 * The ZUI device-ID service (com.zui.deviceidservice.IDeviceidInterface).
 */
public interface DeviceIdInterface extends IInterface {
}
