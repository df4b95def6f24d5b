package app.core;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A GDT ad that IntDispatchRunnable case 2 sends a loss notice to.
 */
public final class ConnectionHolder {
    public NativeUnifiedADData connection;
}
