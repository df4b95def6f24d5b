package app.core;

import android.content.Context;

/**
 * Network state checks for request parameters.
 */
public final class NetworkChecks {
    /** True when the active network runs over a VPN. */
    public static boolean isVpnActive(Context context) {
        return DeviceUtils.INSTANCE.hasUseVpnProxy(context);
    }
}
